/*
 * Immutable value record for one main-phase list entry: a compiled drawable id plus the phase
 * name, date and time, all kept as strings. equals, hashCode and toString cover all four fields.
 */
package app.moonphase.list;

import java.util.Objects;

public final class LunarPhaseMain {
    public final String phaseName;
    public final String date;
    /**
     * Expected as "HH:mm"; MainPhasesAdapter turns it into a 12-hour clock when binding.
     */
    public final String time;
    public final int imageResource;

    /**
     * The image id comes first here, unlike the field order used by equals and toString.
     */
    public LunarPhaseMain(int imageResource, String phaseName, String date, String time) {
        this.phaseName = phaseName;
        this.date = date;
        this.time = time;
        this.imageResource = imageResource;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LunarPhaseMain) {
                LunarPhaseMain that = (LunarPhaseMain) other;
                if (Objects.equals(this.phaseName, that.phaseName) && Objects.equals(this.date, that.date) && Objects.equals(this.time, that.time) && this.imageResource == that.imageResource) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The three strings are dereferenced, so they must be non-null here, though equals
        // tolerates nulls.
        int result = this.phaseName.hashCode();
        result = result * 31 + this.date.hashCode();
        result = result * 31 + this.time.hashCode();
        return result * 31 + this.imageResource;
    }

    @Override
    public final String toString() {
        return "LunarPhaseMain(phaseName=" + this.phaseName + ", date=" + this.date + ", time=" + this.time + ", imageResource=" + this.imageResource + ")";
    }
}
