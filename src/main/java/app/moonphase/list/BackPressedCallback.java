package app.moonphase.list;

import androidx.activity.OnBackPressedCallback;

import com.teltenia.moonphasescalendar.MainPhases;

/**
 * Back press of a screen. Variants 1 (Fragments) and 3 (Themes) do what the screen's toolbar
 * navigation does; variant 2 (MainPhases) leaves the app as its Exit menu does.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final Object owner;
    public final int variant;

    public BackPressedCallback(Object obj, int i) {
        super(true);
        this.owner = obj;
        this.variant = i;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        switch (this.variant) {
            case 1:
                new ClickActions(2, this.owner).onClick(null);
                return;
            case 2:
                ((MainPhases) this.owner).finishAffinity();
                return;
            default:
                new ClickActions(5, this.owner).onClick(null);
                return;
        }
    }
}
