// Stand-in for AndroidX LinearLayoutManager: a RecyclerView's orientation, scroll to position, visible positions.
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Until a RecyclerView attaches it, scrolls do nothing and visible positions are -1.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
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
    public void scrollToPosition(int position) {
        if (recyclerView != null) recyclerView.scrollToRow(position);
    }

    public int findFirstVisibleItemPosition() {
        return recyclerView == null ? -1 : recyclerView.visibleRow(true);
    }

    public int findLastVisibleItemPosition() {
        return recyclerView == null ? -1 : recyclerView.visibleRow(false);
    }
}
