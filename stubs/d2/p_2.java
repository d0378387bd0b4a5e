// Stand-in for AndroidX WorkManager's ListenableWorker.Result (obfuscated name d2.p_2).
package d2;

public final class p_2 {
    private static final p_2 SUCCESS = new p_2();

    private p_2() {}

    // success()
    public static p_2 a() {
        return SUCCESS;
    }
}
