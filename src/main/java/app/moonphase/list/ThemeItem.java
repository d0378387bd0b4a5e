/*
 * Holds one theme choice: a name, an image resource id and a mutable selected flag that starts
 * false, with value equality over all three.
 */
package app.moonphase.list;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeItem {
    public final int imageResId;
    public boolean isSelected;
    public final String name;

    public ThemeItem(String str, int i) {
        this.name = str;
        this.imageResId = i;
        this.isSelected = false;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeItem)) {
            return false;
        }
        ThemeItem themeItem = (ThemeItem) obj;
        String str = themeItem.name;
        if (!Intrinsics.areEqual(this.name, str)) {
            return false;
        }
        return this.imageResId == themeItem.imageResId && this.isSelected == themeItem.isSelected;
    }

    public final int hashCode() {
        // The selected flag is part of hashCode and equals, so the same item hashes differently
        // once selected; for name "a", id 5 and selected, this gives (97*31+5)*31+1 = 93373.
        return (((this.name.hashCode() * 31) + this.imageResId) * 31) + (this.isSelected ? 1 : 0);
    }

    public final String toString() {
        String str = this.name;
        int i = this.imageResId;
        boolean z = this.isSelected;
        StringBuilder sb = new StringBuilder("ThemeItem(name=");
        sb.append(str);
        sb.append(", imageResId=");
        sb.append(i);
        sb.append(", isSelected=");
        sb.append(z);
        sb.append(")");
        return sb.toString();
    }
}
