/*
 * Scrolls the Themes list when a tab event arrives: the value in tab.d picks a start position from
 * a fixed table, and the RecyclerView scrolls there.
 */
package app.moonphase.list;

import androidx.recyclerview.widget.RecyclerView;

import com.teltenia.moonphasescalendar.Themes;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeSpanListener implements e5.c_2 {
    public final RecyclerView recyclerView;
    public final Themes themes;

    public ThemeSpanListener(Themes themes, RecyclerView recyclerView) {
        this.themes = themes;
        this.recyclerView = recyclerView;
    }

    @Override // e5.c_2
    public final void a(e5.e_2 tab) {
        if (tab != null) {
            int i = tab.d;
            this.themes.getClass();
            int[] iArr = {0, 7, 14};
            int i2 = 0;
            // Values 0, 1 and 2 map to positions 0, 7 and 14; anything else, negative included,
            // falls back to position 0.
            if (i >= 0 && i < 3) {
                i2 = iArr[i];
            }
            RecyclerView recyclerView = this.recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
            Themes.scrollToPosition(recyclerView, i2);
        }
    }
}
