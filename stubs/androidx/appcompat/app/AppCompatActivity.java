// Stand-in for AndroidX AppCompat's AppCompatActivity, on the framework Activity and action bar.
package androidx.appcompat.app;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a0_2;

public class AppCompatActivity extends Activity {
    private final FragmentManager fragments = new FragmentManager(new a0_2(this), null);
    private final OnBackPressedDispatcher back = new OnBackPressedDispatcher();

    // The fragment manager's transactions are committed again on recreation, as AndroidX restores them.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            fragments.restore(savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        fragments.save(outState);
    }

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return back;
    }

    // The theme has no action bar of its own, so the framework takes the toolbar.
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    // Back: the screen's enabled callbacks first, else the fragment back stack, else finish.
    @Override
    public void onBackPressed() {
        if (!back.onBackPressed() && !fragments.popBackStackImmediate()) {
            super.onBackPressed();
        }
    }
}
