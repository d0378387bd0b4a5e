/*
 * Splash activity that paints the saved theme background and shows activity_splash_screen, then
 * hands off to the main screen. On API 31 and later it starts MainPhases and finishes at once. On
 * older versions it posts a SplashRedirect to the main looper, to run after delayMillis.
 */
package com.teltenia.moonphasescalendar;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import app.moonphase.list.SplashRedirect;

import androidx.appcompat.app.AppCompatActivity;

public final class SplashScreen extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    /**
     * 3000 ms, that is three seconds; used only on the pre-31 path.
     */
    public final long delayMillis = 3000L;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Aplicar el fondo elegido en el tema
        SharedPreferences sharedPreferences = getSharedPreferences("ThemePreferences", android.content.Context.MODE_PRIVATE);
        // Falls back to bg_grad_default when no theme image has been saved, just as the other
        // activities do.
        int selectedThemeImage = sharedPreferences.getInt("selectedThemeImage", R.drawable.bg_grad_default);
        Window window = getWindow();
        View rootView = null;
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                rootView = decorView.getRootView();
            }
        }
        if (rootView != null) {
            rootView.setBackgroundResource(selectedThemeImage);
        }

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash_screen);

        int sdkVersion = Build.VERSION.SDK_INT;

        // From API 31 it opens MainPhases at once and finishes, so back doesn't return here. Older
        // versions post SplashRedirect after delayMillis.
        if (sdkVersion >= 31) {
            final Intent mainIntent = new Intent(this, MainPhases.class);
            this.startActivity(mainIntent);
            this.finish();
        } else {
            (new Handler(Looper.getMainLooper())).postDelayed(new SplashRedirect(15, SplashScreen.this), this.delayMillis);
        }
    }
}
