/*
 * Bundles fifteen one-argument functions in a single Function1 class, chosen by the variant field
 * and exposed as the shared constants ZERO to FOURTEEN. Variants 0 to 10 turn a Number argument
 * into an int and pass it to matches, which compares it with fixed values and returns a Boolean.
 * Variant 11 returns a non-null String unchanged. Variants 12 and 13 keep only elements of one
 * type and map all others to null, and 14 returns its argument as is.
 */
package app.moonphase.list;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EventPredicates extends kotlin.jvm.internal.Lambda implements Function1 {
    /**
     * Each constant holds the variant that matches its name, so callers can reuse these instances
     * instead of building new ones.
     */
    public static final EventPredicates ZERO = new EventPredicates(0);
    public static final EventPredicates ONE = new EventPredicates(1);
    public static final EventPredicates TWO = new EventPredicates(2);
    public static final EventPredicates THREE = new EventPredicates(3);
    public static final EventPredicates FOUR = new EventPredicates(4);
    public static final EventPredicates FIVE = new EventPredicates(5);
    public static final EventPredicates SIX = new EventPredicates(6);
    public static final EventPredicates SEVEN = new EventPredicates(7);
    public static final EventPredicates EIGHT = new EventPredicates(8);
    public static final EventPredicates NINE = new EventPredicates(9);
    public static final EventPredicates TEN = new EventPredicates(10);
    public static final EventPredicates ELEVEN = new EventPredicates(11);
    public static final EventPredicates TWELVE = new EventPredicates(12);
    public static final EventPredicates THIRTEEN = new EventPredicates(13);
    public static final EventPredicates FOURTEEN = new EventPredicates(14);
    // Selects which of the bundled functions this instance runs
    public final int variant;

    /**
     * The variant is fixed here. Values outside 0 to 14 make invoke return null.
     */
    public EventPredicates(int i) {
        super(1);
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument's type must suit the variant: a Number for 0 to 10, a String for 11 and a
        // v5.g_2 for 12 and 13, or the cast throws ClassCastException.
        switch (this.variant) {
            case 0:
                // A null argument throws NullPointerException when intValue() is called.
                return matches(((Number) obj).intValue());
            case 1:
                return matches(((Number) obj).intValue());
            case 2:
                return matches(((Number) obj).intValue());
            case 3:
                return matches(((Number) obj).intValue());
            case 4:
                return matches(((Number) obj).intValue());
            case 5:
                return matches(((Number) obj).intValue());
            case 6:
                return matches(((Number) obj).intValue());
            case 7:
                return matches(((Number) obj).intValue());
            case 8:
                return matches(((Number) obj).intValue());
            case 9:
                return matches(((Number) obj).intValue());
            case 10:
                return matches(((Number) obj).intValue());
            case 11:
                String line = (String) obj;
                Intrinsics.checkNotNullParameter(line, "line");
                // A null line fails the check above, so this case never returns null.
                return line;
            case 12:
                v5.g_2 element = (v5.g_2) obj;
                // Any other type, and a null element, gives null instead of an exception.
                return element instanceof l6.o_2 ? (l6.o_2) element : null;
            case 13:
                v5.g_2 element2 = (v5.g_2) obj;
                return element2 instanceof l6.e0_2 ? (l6.e0_2) element2 : null;
            case 14:
                return obj;
            default:
                return null;
        }
    }

    /**
     * From invoke, only variants 0 to 10 reach this method; a direct call with any other variant
     * falls to the default branch.
     */
    public final Boolean matches(int ordinal) {
        boolean z = false;
        switch (this.variant) {
            case 0:
                // Variants 0 and 2 accept only 21: matches(21) is TRUE and matches(20) is FALSE.
                if (ordinal == 21) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 1:
                // Variants 1, 3, 4 and 5 accept two values, so for variant 1 both 0 and 28 give
                // TRUE and 14 gives FALSE.
                if (ordinal == 0 || ordinal == 28) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 2:
                if (ordinal == 21) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 3:
                if (ordinal == 0 || ordinal == 28) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 4:
                if (ordinal == 0 || ordinal == 28) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 5:
                if (ordinal == 0 || ordinal == 28) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 6:
                // Variants 6 to 9 and the default, which covers 10, all accept only 7.
                if (ordinal == 7) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 7:
                if (ordinal == 7) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 8:
                if (ordinal == 7) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 9:
                if (ordinal == 7) {
                    z = true;
                }
                return Boolean.valueOf(z);
            default:
                if (ordinal == 7) {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }
}
