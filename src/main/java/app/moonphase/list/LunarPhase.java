/*
 * Immutable value record for one dated lunar phase: display name, date, phase number and drawable
 * resource name. Equality and hashing use all four fields, so two records with the same values are
 * interchangeable in sets and maps.
 */
package app.moonphase.list;

import java.time.LocalDate;
import java.util.Objects;

public final class LunarPhase {
    public final String phaseName;
    public final LocalDate date;
    public final int moonNum;
    /**
     * Drawable name, not a compiled id; LunarPhaseAdapter resolves it by name lookup each time it
     * binds.
     */
    public final String imageResName;

    public LunarPhase(String phaseName, LocalDate date, int moonNum, String imageResName) {
        this.phaseName = phaseName;
        this.date = date;
        this.moonNum = moonNum;
        this.imageResName = imageResName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LunarPhase) {
                LunarPhase that = (LunarPhase) other;
                if (Objects.equals(this.phaseName, that.phaseName) && Objects.equals(this.date, that.date) && this.moonNum == that.moonNum && Objects.equals(this.imageResName, that.imageResName)) {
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
        // equals accepts null fields through Objects.equals, but this dereferences phaseName, date
        // and imageResName directly, so all three must be non-null before the record is hashed.
        int result = this.phaseName.hashCode();
        result = result * 31 + this.date.hashCode();
        result = result * 31 + this.moonNum;
        return result * 31 + this.imageResName.hashCode();
    }

    @Override
    public final String toString() {
        return "LunarPhase(phaseName=" + this.phaseName + ", date=" + this.date + ", moonNum=" + this.moonNum + ", imageResName=" + this.imageResName + ")";
    }
}
