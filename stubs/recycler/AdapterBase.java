// Stand-in for AndroidX RecyclerView's Adapter under its real member names, over h0_2.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

import l1.g1_2;
import l1.h0_2;

public abstract class AdapterBase extends h0_2 {
    public abstract int getItemCount();

    public abstract void onBindViewHolder(ViewHolderBase holder, int position);

    public abstract ViewHolderBase onCreateViewHolder(RecyclerView parent, int viewType);

    @Override
    public final int a() {
        return getItemCount();
    }

    @Override
    public final void e(g1_2 holder, int position) {
        onBindViewHolder((ViewHolderBase) holder, position);
    }

    @Override
    public final g1_2 f(RecyclerView parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }
}
