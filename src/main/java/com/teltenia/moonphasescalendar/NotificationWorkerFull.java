/*
 * Background worker that posts one notification, labeled with the notificaciones_phase_full string
 * and carrying the ic_noti_full_moon image, and plays notification_sound. doWork takes the start
 * date and time from its input data and reads the label in the default locale. It wires a single
 * PendingIntent to MainPhases into the builder twice, starts the sound, posts through o0_2 and
 * returns p_2.a().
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

public final class NotificationWorkerFull extends Worker {

    @Override
    public final p_2 doWork() {
        // Both keys may be missing; a null becomes "F.N.D" or "H.N.D" in the text below.
        String fechaInicio = this.getInputData().b("fechaInicio");
        String horaInicio = this.getInputData().b("horaInicio");
        Context context = this.getApplicationContext();
        String id = "myChannel";
        final Intent resultIntent = new Intent(this.getApplicationContext(), MainPhases.class);
        resultIntent.setFlags(268468224);
        // Request code 0 with the MainPhases target matches the intent built by the other phase
        // workers, so one PendingIntent is shared and updated in place through
        // FLAG_UPDATE_CURRENT.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this.getApplicationContext(),
                0,
                resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        Locale locale = Locale.getDefault();
        // The label is looked up in a context whose configuration carries the default locale,
        // while the title and action strings use the plain context.
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        Context localizedContext = context.createConfigurationContext(configuration);
        String phaseLabel = localizedContext.getString(R.string.notificaciones_phase_full);

        u_2 builder = new u_2(this.getApplicationContext(), id);
        builder.e(BitmapFactory.decodeResource(this.getApplicationContext().getResources(), R.drawable.ic_noti_full_moon));
        builder.q.icon = R.drawable.ic_notif_moon_24;
        builder.d(context.getString(R.string.notificaciones_content_title));
        // Example: if horaInicio is missing, the body is the label, ": ", the date, " - H.N.D".
        String messageBody = phaseLabel + ": " + (fechaInicio != null ? fechaInicio : "F.N.D") + " - " + (horaInicio != null ? horaInicio : "H.N.D");
        builder.f = u_2.c(messageBody);
        builder.n = Color.MAGENTA;
        builder.g = pendingIntent;
        builder.i = 1;
        builder.a(R.mipmap.ic_launcher, context.getString(R.string.notificaciones_addaction_moreinfo), pendingIntent);
        Notification notification = builder.b();

        MediaPlayer mediaPlayer = MediaPlayer.create(this.getApplicationContext(), R.raw.notification_sound);
        // The player is released on completion because the worker returns without holding on to
        // it.
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        mediaPlayer.start();

        o0_2 mNotificationManager = new o0_2(this.getApplicationContext());
        mNotificationManager.b(notification);

        return p_2.a();
    }

    public NotificationWorkerFull(Context context, WorkerParameters params) {
        super(context, params);
    }
}
