/*
 * Kotlin functions from Int to Boolean that test one moon number, callable from Java as Function1
 * through Lambda with arity 1; the companion holds fixed instances that the screens share.
 */
package app.moonphase.list

import kotlin.jvm.internal.Lambda

/**
 * True for the moon number m (m = 0 also takes 28, the other new-moon number). One shared
 * instance per activity key of Cabello, Pesca and Plantas.
 */
class MoonNumberPredicate(
    val m: Int,
) : Lambda<Boolean>(1),
    (Int) -> Boolean {
    /**
     * Example: m = 0 accepts 0 and 28; m = 14 accepts only 14; no other number matches.
     */
    override fun invoke(n: Int): Boolean = n == m || (m == 0 && n == 28)

    /**
     * Instances with the same m are separate objects that behave the same; the tests check each
     * field's number in this order.
     */
    companion object {
        @JvmField val HAIR_ACT1 = MoonNumberPredicate(7)
        @JvmField val HAIR_ACT2 = MoonNumberPredicate(7)
        @JvmField val HAIR_ACT3 = MoonNumberPredicate(7)
        @JvmField val HAIR_ACT4 = MoonNumberPredicate(14)
        @JvmField val HAIR_ACT5 = MoonNumberPredicate(14)
        @JvmField val HAIR_ACT6 = MoonNumberPredicate(21)
        @JvmField val HAIR_ACT7 = MoonNumberPredicate(21)
        @JvmField val HAIR_ACT8 = MoonNumberPredicate(21)
        @JvmField val HAIR_ACT9 = MoonNumberPredicate(21)
        @JvmField val FISHING_ACT1 = MoonNumberPredicate(0)
        @JvmField val FISHING_ACT2 = MoonNumberPredicate(7)
        @JvmField val FISHING_ACT3 = MoonNumberPredicate(14)
        @JvmField val FISHING_ACT4 = MoonNumberPredicate(21)
        @JvmField val PLANTS_ACT9 = MoonNumberPredicate(7)
        @JvmField val PLANTS_ACT10 = MoonNumberPredicate(14)
        @JvmField val PLANTS_ACT11 = MoonNumberPredicate(14)
        @JvmField val PLANTS_ACT12 = MoonNumberPredicate(14)
        @JvmField val PLANTS_ACT13 = MoonNumberPredicate(14)
        @JvmField val PLANTS_ACT14 = MoonNumberPredicate(21)
        @JvmField val PLANTS_ACT16 = MoonNumberPredicate(21)
        @JvmField val PLANTS_ACT17 = MoonNumberPredicate(21)
        @JvmField val PLANTS_ACT18 = MoonNumberPredicate(21)
    }
}
