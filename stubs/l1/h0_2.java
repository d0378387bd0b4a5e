// Stand-in for AndroidX RecyclerView's Adapter (obfuscated name h0_2): count a(), bind e(), create f(), changed d().
package l1;

import androidx.recyclerview.widget.RecyclerView;

public abstract class h0_2 extends RecyclerView.Adapter<g1_2> {
    public abstract int a();

    public abstract void e(g1_2 holder, int position);

    public abstract g1_2 f(RecyclerView parent, int viewType);

    public final void d() {
        notifyDataSetChanged();
    }
}
