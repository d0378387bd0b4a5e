package app.moonphase.list;

import android.content.Intent;

import com.teltenia.moonphasescalendar.MainPhases;
import com.teltenia.moonphasescalendar.SplashScreen;

/**
 * Runnable posted by a screen. Only variant 15 is posted: SplashScreen, after its delay, opens
 * MainPhases and finishes so Back does not return to it.
 */
public final class SplashRedirect implements Runnable {
    public final int variant;
    public final Object owner;

    public SplashRedirect(int i, Object obj) {
        this.variant = i;
        this.owner = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SplashScreen splash = (SplashScreen) this.owner;
        splash.startActivity(new Intent(splash, MainPhases.class));
        splash.finish();
    }
}
