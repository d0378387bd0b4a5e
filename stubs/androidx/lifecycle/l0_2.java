// Stand-in for AndroidX Lifecycle's saved-state handles view model (obfuscated name l0_2).
package androidx.lifecycle;

public final class l0_2 {
}
