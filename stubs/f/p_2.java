// Stand-in for AndroidX AppCompat's AppCompatActivity (obfuscated name p_2).
package f;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.r0_2;

public class p_2 extends AppCompatActivity {
    public final r0_2 q() {
        return getSupportFragmentManager();
    }

    public final b_2 t() {
        return getSupportActionBar();
    }

    public final void v(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public final OnBackPressedDispatcher p() {
        return getOnBackPressedDispatcher();
    }
}
