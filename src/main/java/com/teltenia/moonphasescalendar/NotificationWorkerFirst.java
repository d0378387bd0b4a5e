/*
 * Background worker that posts one notification, labeled with the notificaciones_phase_first
 * string and carrying the ic_noti_first image, and plays notification_sound. doWork reads a start
 * date and time from its input data and takes the label from a context set to the default locale.
 * It passes one PendingIntent to MainPhases to the builder twice, plays the sound, posts the
 * notification through o0_2 and returns p_2.a().
 */
package com.teltenia.moonphasescalendar;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import b0.o0_2;
import b0.u_2;

import d2.p_2;

import java.util.Locale;

public final class NotificationWorkerFirst extends Worker {

    @Override
    public final p_2 doWork() {
        // Either value may be absent; a null is replaced by a placeholder when messageBody is
        // built.
        String fechaInicio = this.getInputData().b("fechaInicio");
        String horaInicio = this.getInputData().b("horaInicio");
        Context context = this.getApplicationContext();
        String id = "myChannel";
        final Intent resultIntent = new Intent(this.getApplicationContext(), MainPhases.class);
        resultIntent.setFlags(268468224);
        // All four workers use request code 0 and the same MainPhases target, so they resolve to
        // one shared PendingIntent; FLAG_UPDATE_CURRENT keeps it and refreshes its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this.getApplicationContext(),
                0,
                resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );

        Locale locale = Locale.getDefault();
        // Only the phase label comes from the context configured with the default locale; the
        // title and action text are read from the original context.
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        Context localizedContext = context.createConfigurationContext(configuration);
        String phaseLabel = localizedContext.getString(R.string.notificaciones_phase_first);

        u_2 builder = new u_2(this.getApplicationContext(), id);
        builder.e(BitmapFactory.decodeResource(this.getApplicationContext().getResources(), R.drawable.ic_noti_first));
        builder.q.icon = R.drawable.ic_notif_moon_24;
        builder.d(context.getString(R.string.notificaciones_content_title));
        // With both inputs missing, the body is the label followed by ": F.N.D - H.N.D".
        String messageBody = phaseLabel + ": " + (fechaInicio != null ? fechaInicio : "F.N.D") + " - " + (horaInicio != null ? horaInicio : "H.N.D");
        builder.f = u_2.c(messageBody);
        builder.n = Color.MAGENTA;
        builder.g = pendingIntent;
        builder.i = 1;
        builder.a(R.mipmap.ic_launcher, context.getString(R.string.notificaciones_addaction_moreinfo), pendingIntent);
        Notification notification = builder.b();

        MediaPlayer mediaPlayer = MediaPlayer.create(this.getApplicationContext(), R.raw.notification_sound);
        // The player releases itself when playback completes, since nothing keeps a reference to
        // it after doWork returns.
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        mediaPlayer.start();

        o0_2 mNotificationManager = new o0_2(this.getApplicationContext());
        mNotificationManager.b(notification);

        return p_2.a();
    }

    public NotificationWorkerFirst(Context context, WorkerParameters params) {
        super(context, params);
    }
}
