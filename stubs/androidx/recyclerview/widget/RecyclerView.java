// Stand-in for AndroidX RecyclerView: every row of the adapter in a LinearLayout inside a scroll view.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

/**
 * Keeps one view holder per item instead of recycling a few, and rebinds every row whenever the
 * data changes. Rows appear only once both an adapter and a layout manager are set.
 */
public class RecyclerView extends FrameLayout {

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView host;

        public abstract int getItemCount();

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public final void notifyDataSetChanged() {
            if (host != null) host.bindRows();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        // LinearLayoutManager does the scrolling.
        public void scrollToPosition(int position) {
        }
    }

    public abstract static class ItemDecoration {
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }

        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    }

    private final LinearLayout rows;
    private FrameLayout scroller;
    private Adapter adapter;
    private LayoutManager layoutManager;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private final ArrayList<Drawable> dividers = new ArrayList<>();
    private int pendingPosition = -1;
    // State 0 (idle) once no scroll change follows.
    private final Runnable idle = () -> {
        for (int i = 0; i < scrollListeners.size(); i++) scrollListeners.get(i).onScrollStateChanged(this, 0);
    };

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.host = null;
        rows.removeAllViews();
        holders.clear();
        this.adapter = adapter;
        if (adapter != null) adapter.host = this;
        bindRows();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if (layoutManager instanceof LinearLayoutManager) ((LinearLayoutManager) layoutManager).recyclerView = this;
        removeAllViews();
        if (scroller != null) scroller.removeAllViews();
        boolean horizontal = isHorizontal();
        scroller = horizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        rows.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        scroller.addView(rows, horizontal ? new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        scroller.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            for (int i = 0; i < scrollListeners.size(); i++) scrollListeners.get(i).onScrolled(this, x - oldX, y - oldY);
            removeCallbacks(idle);
            // Listeners see only state 0, posted after the last scroll change, whereas the library
            // also reports dragging (1) and settling (2).
            post(idle);
        });
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bindRows();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void scrollToPosition(int position) {
        if (layoutManager != null) layoutManager.scrollToPosition(position);
    }

    public void addItemDecoration(ItemDecoration decoration) {
        // Only DividerItemDecoration is supported here: its drawable joins the others in one
        // layered divider between rows, whereas the library draws each decoration on its own.
        Drawable divider = ((DividerItemDecoration) decoration).drawable;
        if (divider != null) dividers.add(divider);
        if (dividers.isEmpty()) return;
        rows.setDividerDrawable(new LayerDrawable(dividers.toArray(new Drawable[0])));
        rows.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return scroller != null && scroller.canScrollVertically(direction);
    }

    // One row per item: creates the missing ones, drops extra ones, binds them all.
    void bindRows() {
        if (adapter == null || layoutManager == null) return;
        int count = adapter.getItemCount();
        while (holders.size() < count) {
            // The view type is always 0, because this Adapter has no getItemViewType.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holders.add(holder);
            rows.addView(holder.itemView);
        }
        while (holders.size() > count) {
            holders.remove(count);
            rows.removeViewAt(count);
        }
        for (int i = 0; i < count; i++) adapter.onBindViewHolder(holders.get(i), i);
    }

    boolean isHorizontal() {
        return layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).orientation == 0;
    }

    // Row positions are known only after layout, so the scroll waits for it.
    void scrollToRow(int position) {
        pendingPosition = position;
        if (isLaidOut() && !isLayoutRequested()) applyPendingScroll();
    }

    private void applyPendingScroll() {
        int position = pendingPosition;
        pendingPosition = -1;
        if (scroller == null || position < 0 || position >= rows.getChildCount()) return;
        View row = rows.getChildAt(position);
        if (isHorizontal()) scroller.scrollTo(row.getLeft(), 0);
        else scroller.scrollTo(0, row.getTop());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (pendingPosition >= 0) applyPendingScroll();
    }

    // First (or last) row that shows at least partly in the scroll view, or -1.
    int visibleRow(boolean first) {
        if (scroller == null) return -1;
        boolean horizontal = isHorizontal();
        int start = horizontal ? scroller.getScrollX() : scroller.getScrollY();
        int end = start + (horizontal ? scroller.getWidth() : scroller.getHeight());
        int found = -1;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if ((horizontal ? row.getRight() : row.getBottom()) > start && (horizontal ? row.getLeft() : row.getTop()) < end) {
                found = i;
                if (first) break;
            }
        }
        return found;
    }
}
