/*
 * Background worker that posts one notification, labeled with the notificaciones_phase_last string
 * and carrying the ic_noti_last image, and plays notification_sound. doWork reads the start date
 * and time from its input data and localizes the label to the default locale. It gives the builder
 * the same PendingIntent to MainPhases twice, plays the sound, hands the notification to o0_2 and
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

public final class NotificationWorkerLast extends Worker {

    @Override
    public final p_2 doWork() {
        // A missing key gives null here, which is replaced by a placeholder in messageBody.
        String fechaInicio = this.getInputData().b("fechaInicio");
        String horaInicio = this.getInputData().b("horaInicio");
        Context context = this.getApplicationContext();
        String id = "myChannel";
        final Intent resultIntent = new Intent(this.getApplicationContext(), MainPhases.class);
        resultIntent.setFlags(268468224);
        // The same request code 0 and MainPhases target as the sibling workers mean one
        // PendingIntent is reused, with FLAG_UPDATE_CURRENT refreshing its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this.getApplicationContext(),
                0,
                resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        Locale locale = Locale.getDefault();
        // The default locale is applied to a configuration used only for the phase label; the
        // other strings come from the unmodified context.
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        Context localizedContext = context.createConfigurationContext(configuration);
        String phaseLabel = localizedContext.getString(R.string.notificaciones_phase_last);

        u_2 builder = new u_2(this.getApplicationContext(), id);
        builder.e(BitmapFactory.decodeResource(this.getApplicationContext().getResources(), R.drawable.ic_noti_last));
        builder.q.icon = R.drawable.ic_notif_moon_24;
        builder.d(context.getString(R.string.notificaciones_content_title));
        // If fechaInicio is missing, the body is the label, then ": F.N.D - ", then the time.
        String messageBody = phaseLabel + ": " + (fechaInicio != null ? fechaInicio : "F.N.D") + " - " + (horaInicio != null ? horaInicio : "H.N.D");
        builder.f = u_2.c(messageBody);
        builder.n = Color.MAGENTA;
        builder.g = pendingIntent;
        builder.i = 1;
        builder.a(R.mipmap.ic_launcher, context.getString(R.string.notificaciones_addaction_moreinfo), pendingIntent);
        Notification notification = builder.b();

        MediaPlayer mediaPlayer = MediaPlayer.create(this.getApplicationContext(), R.raw.notification_sound);
        // Releasing on completion frees the player, since no field holds it once doWork has
        // returned.
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        mediaPlayer.start();

        o0_2 mNotificationManager = new o0_2(this.getApplicationContext());
        mNotificationManager.b(notification);

        return p_2.a();
    }

    public NotificationWorkerLast(Context context, WorkerParameters params) {
        super(context, params);
    }
}
