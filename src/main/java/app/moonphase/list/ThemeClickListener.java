/*
 * Marks the clicked theme as the selected one in its ThemeAdapter's list, passes it to the
 * adapter's listener and redraws the list.
 */
package app.moonphase.list;

import android.view.View;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeClickListener implements View.OnClickListener {
    public final ThemeAdapter owner;
    public final ThemeItem theme;

    public ThemeClickListener(ThemeAdapter themeAdapter, ThemeItem themeItem) {
        this.owner = themeAdapter;
        this.theme = themeItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj;
        ThemeAdapter themeAdapter = this.owner;
        Intrinsics.checkNotNullParameter(themeAdapter, "this$0");
        ThemeItem themeItem = this.theme;
        Intrinsics.checkNotNullParameter(themeItem, "$theme");
        // Only the first item flagged as selected is cleared, so the list keeps at most one
        // selected item as long as every change goes through here.
        Iterator it = ((Iterable) themeAdapter.items).iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if (((ThemeItem) obj).isSelected) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        ThemeItem themeItem2 = (ThemeItem) obj;
        if (themeItem2 != null) {
            themeItem2.isSelected = false;
        }
        // Clicking the item that is already selected clears it in the loop and sets it again here,
        // so it stays selected and the listener still runs.
        themeItem.isSelected = true;
        // The listener receives the item after its flag is set, and before notifyDataSetChanged() is called.
        themeAdapter.listener.invoke(themeItem);
        themeAdapter.notifyDataSetChanged();
    }
}
