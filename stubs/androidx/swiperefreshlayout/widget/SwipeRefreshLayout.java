// Stand-in for AndroidX SwipeRefreshLayout: a FrameLayout where a downward pull at the list's top asks for a refresh.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * No spinner is drawn and touches still reach the list. The listener fires at most once per
 * gesture, and only while not already refreshing.
 */
public class SwipeRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean pulling;
    private float startY;
    private final int slop;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            pulling = true;
            startY = event.getY();
        } else if (action == MotionEvent.ACTION_MOVE && pulling) {
            // The pull counts from where the list reached its top.
            if (getChildCount() > 0 && getChildAt(0).canScrollVertically(-1)) {
                startY = event.getY();
            } else if (event.getY() - startY > slop) {
                pulling = false;
                if (!refreshing) {
                    refreshing = true;
                    if (listener != null) listener.onRefresh();
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
