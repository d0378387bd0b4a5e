// Stand-in for AndroidX LinearLayoutManager: a RecyclerView's orientation, scroll to position, visible positions.
package androidx.recyclerview.widget;

import android.content.Context;

import l1.q0_2;

public class LinearLayoutManager extends q0_2 {
    // 0 horizontal, 1 vertical.
    final int orientation;
    RecyclerView recyclerView;

    public LinearLayoutManager(Context context) {
        this(1);
    }

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public void l0(int position) {
        if (recyclerView != null) recyclerView.scrollToRow(position);
    }

    public int I0() {
        return recyclerView == null ? -1 : recyclerView.visibleRow(true);
    }

    public int J0() {
        return recyclerView == null ? -1 : recyclerView.visibleRow(false);
    }
}
