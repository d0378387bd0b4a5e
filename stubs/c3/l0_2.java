// Stand-in for the ads SDK's settings store (obfuscated name l0_2): a flag and a string under a lock.
package c3;

public class l0_2 {
    public final Object a = new Object();
    public String B;
    private boolean flag;

    public boolean n() {
        synchronized (a) {
            return flag;
        }
    }

    public void p() {
    }

    public void a(boolean value) {
        synchronized (a) {
            flag = value;
        }
    }

    public void G(String value) {
        synchronized (a) {
            B = value;
        }
    }
}
