package androidx.fragment.app;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teltenia.moonphasescalendar.MainPhases;

/**
 * Pull-to-refresh on MainPhases: stops the spinner and re-creates the screen, as the timed refresh
 * does.
 */
public final class f_2 implements SwipeRefreshLayout.OnRefreshListener {
    public final MainPhases activity;
    public final SwipeRefreshLayout layout;

    public f_2(MainPhases mainPhases, SwipeRefreshLayout swipeRefreshLayout) {
        this.activity = mainPhases;
        this.layout = swipeRefreshLayout;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        this.layout.setRefreshing(false);
        this.activity.recreate();
    }
}
