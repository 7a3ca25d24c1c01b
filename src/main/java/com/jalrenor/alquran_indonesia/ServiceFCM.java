package com.jalrenor.alquran_indonesia;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import b.i.b.k;
import b.i.b.l;
import b.i.b.p;

import c.c.e.d0.g0;

import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * Shows a high-priority notification that opens ActivitySplash, carrying the target, surah and
 * ayat taken from the message.
 */
public class ServiceFCM extends FirebaseMessagingService {

    @Override
    public void h(String value) {
    }

    @Override
    public void f(g0 message) {

        // only messages that carry a notification are shown
        if (message.C() != null) {
            String notifTitle = message.C().a;
            String notifContent = message.C().b;
            int EXTRA_SIZE = message.e().size();
            String notifTarget;
            String notifSurah="0";
            String notifAyat="0";
            // The defaults "0" and "activity_main" apply only when there are no extras at all.
            // With any extras, all three values are taken from them as they are.
            if (EXTRA_SIZE > 0) {
                notifTarget = message.e().get("target");
                notifSurah = message.e().get("surah");
                notifAyat = message.e().get("ayat");

            }else {
                notifTarget = "activity_main";
            }


            // notification
            Intent intent = new Intent(this, ActivitySplash.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            Bundle bundle = new Bundle();
            bundle.putString("target", notifTarget);
            bundle.putString("surah", notifSurah);
            bundle.putString("ayat", notifAyat);
            intent.putExtras(bundle);

            // Every message uses request code 0 and notification id 1, so a new message replaces
            // the previous notification and the extras it opens with.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);


            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            l builder = new l(this, getResources().getString(R.string.app_firebase_notification_channel));
            // small icon
            builder.v.icon = R.mipmap.ic_launcher_round;
            builder.e(notifTitle);
            builder.d(notifContent);
            // big text style
            k style = new k();
            style.d(notifContent);
            builder.j(style);
            // flag 16: auto cancel
            builder.f(16, true);
            // sound on the notification stream
            builder.i(soundUri, 5);
            // high priority
            builder.j = 1;
            // public visibility
            builder.s = 1;
            // content intent
            builder.g = pendingIntent;
            builder.a(0, getString(R.string.text_btn_open), pendingIntent);
            p nm = new p(this);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // The same resource names the builder's channel, so the two must match. Sound and
                // high importance only take effect when the system first creates the channel.
                String channelId = getResources().getString(R.string.app_firebase_notification_channel);
                String channelName = "General";
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);

                AudioAttributes attributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT)
                        .build();
                channel.setSound(soundUri, attributes);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
                nm.b(channel);
            }

            Notification notification = builder.b();
            nm.c(1, notification);
        }


    }

}
