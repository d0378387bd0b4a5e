// Stand-in for AndroidX RecyclerView's LayoutManager (obfuscated name q0_2).
package l1;

public abstract class q0_2 {
    // Scrolls to the position; LinearLayoutManager does it.
    public void l0(int position) {
    }
}
