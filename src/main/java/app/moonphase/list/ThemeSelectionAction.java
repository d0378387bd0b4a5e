/*
 * Packs three Function1 bodies into one class, chosen by variant, with three untyped slots whose
 * meaning depends on that variant. Variant 0 applies a chosen ThemeItem: it saves the image id in
 * two preference stores and shows the image on an ImageView and on the Themes window background.
 * Variants 1 and 2 take a Throwable and pass it to handleFailure, and every variant returns Unit.
 */
package app.moonphase.list;

import android.content.SharedPreferences;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.teltenia.moonphasescalendar.Themes;

public final class ThemeSelectionAction extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * For variant 0, first must be a SharedPreferences, second an ImageView and third a Themes
     * activity.
     */
    public ThemeSelectionAction(Object obj, Object obj2, Object obj3, int i) {
        super(1);
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    public final void handleFailure(Throwable throwable) {
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.variant) {
            case 1:
                if (first != n6.f_2.l) {
                    Function1 handler = ((n6.d_2) second).m;
                    androidx.activity.h_2.t(third);
                    throw null;
                }
                return;
            default:
                // Variants 0 and 2 both land in this branch, but from invoke only variant 2 gets
                // here.
                b6.a_2.e((Function1) first, second, (v5.i_2) third);
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // Stores the chosen background and applies it to the window
                ThemeItem selectedTheme = (ThemeItem) obj;
                Intrinsics.checkNotNullParameter(selectedTheme, "selectedTheme");
                SharedPreferences.Editor editor = ((SharedPreferences) this.first).edit();
                int resId = selectedTheme.imageResId;
                // The same id goes to two stores, selectedBackground in the given preferences and
                // selectedThemeImage in ThemePreferences, so both hold the same value after a
                // selection.
                editor.putInt("selectedBackground", resId);
                editor.apply();
                ((ImageView) this.second).setImageResource(resId);
                Themes themes = (Themes) this.third;
                SharedPreferences.Editor editor2 = themes.getSharedPreferences("ThemePreferences", 0).edit();
                editor2.putInt("selectedThemeImage", resId);
                editor2.apply();
                themes.getWindow().getDecorView().getRootView().setBackgroundResource(resId);
                return unit;
            case 1:
                handleFailure((Throwable) obj);
                return unit;
            default:
                handleFailure((Throwable) obj);
                return unit;
        }
    }
}
