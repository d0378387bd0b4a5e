package app.moonphase.list;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teltenia.moonphasescalendar.MainPhases;

/**
 * Pull-to-refresh on MainPhases: stops the spinner and re-creates the screen, as the timed refresh
 * does.
 */
public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MainPhases activity;
    public final SwipeRefreshLayout layout;

    public SwipeRefreshListener(MainPhases mainPhases, SwipeRefreshLayout swipeRefreshLayout) {
        this.activity = mainPhases;
        this.layout = swipeRefreshLayout;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        this.layout.setRefreshing(false);
        this.activity.recreate();
    }
}
