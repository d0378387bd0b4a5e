// Stand-in for AndroidX AppCompat's ActionBar (obfuscated name b_2), on the framework ActionBar.
package f;

import android.app.ActionBar;

public class b_2 {
    private final ActionBar bar;

    public b_2(ActionBar bar) {
        this.bar = bar;
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    public CharSequence getTitle() {
        return bar.getTitle();
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    // setTitle
    public void C(CharSequence title) {
        setTitle(title);
    }

    // setSubtitle
    public void B(CharSequence subtitle) {
        bar.setSubtitle(subtitle);
    }
}
