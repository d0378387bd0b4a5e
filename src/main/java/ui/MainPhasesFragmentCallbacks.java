package ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.y_2;

import com.teltenia.moonphasescalendar.MainPhases;

/**
 * While a fragment such as the calculator dialog is up, MainPhases' timed refresh is held, as
 * onPrepareOptionsMenu holds it; when the fragment goes, the refresh is scheduled again.
 */
public final class MainPhasesFragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    public final MainPhases activity;

    public MainPhasesFragmentCallbacks(MainPhases mainPhases) {
        this.activity = mainPhases;
    }

    @Override
    public final void onFragmentResumed(FragmentManager fm, y_2 f) {
        activity.handler.removeCallbacks(activity.refreshRunnable);
    }

    @Override
    public final void onFragmentDestroyed(FragmentManager fm, y_2 f) {
        activity.scheduleRefresh();
    }
}
