package androidx.lifecycle

import kotlin.jvm.internal.Lambda

/**
 * True for the moon number m (m = 0 also takes 28, the other new-moon number). One shared
 * instance per activity key of Cabello (p-x), Pesca (y-B) and Plantas (C-K).
 */
class i0_2(
    val m: Int,
) : Lambda<Boolean>(1),
    (Int) -> Boolean {
    override fun invoke(n: Int): Boolean = n == m || (m == 0 && n == 28)

    companion object {
        @JvmField val p = i0_2(7)
        @JvmField val q = i0_2(7)
        @JvmField val r = i0_2(7)
        @JvmField val s = i0_2(14)
        @JvmField val t = i0_2(14)
        @JvmField val u = i0_2(21)
        @JvmField val v = i0_2(21)
        @JvmField val w = i0_2(21)
        @JvmField val x = i0_2(21)
        @JvmField val y = i0_2(0)
        @JvmField val z = i0_2(7)
        @JvmField val A = i0_2(14)
        @JvmField val B = i0_2(21)
        @JvmField val C = i0_2(7)
        @JvmField val D = i0_2(14)
        @JvmField val E = i0_2(14)
        @JvmField val F = i0_2(14)
        @JvmField val G = i0_2(14)
        @JvmField val H = i0_2(21)
        @JvmField val I = i0_2(21)
        @JvmField val J = i0_2(21)
        @JvmField val K = i0_2(21)
    }
}
