package app.moonphase.list;

import com.teltenia.moonphasescalendar.MainPhases;

/**
 * Runnable posted by a screen. Only variant 14 is posted: MainPhases' refresh, which re-creates
 * the screen so the phase list and its highlight follow the clock. A screen already destroyed is
 * left alone.
 */
public final class RefreshRunnable implements Runnable {
    public final int variant;
    public final Object owner;

    public RefreshRunnable(int i, Object obj) {
        this.variant = i;
        this.owner = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainPhases activity = (MainPhases) this.owner;
        if (!activity.isDestroyed()) {
            activity.recreate();
        }
    }
}
