/*
 * Turns an incoming Firebase Cloud Messaging message with a notification payload into a
 * high-priority notification. Tapping it opens ActivitySplash with target, surah and ayat extras
 * taken from the message data, falling back to activity_main, "0" and "0" when the data is empty.
 * Messages without a notification payload produce nothing here.
 */
package com.jalrenor.alquran_indonesia;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationCompat.Builder;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.RemoteMessage;

import com.google.firebase.messaging.FirebaseMessagingService;

public class ServiceFCM extends FirebaseMessagingService {

    /**
     * The refreshed registration token is not stored or sent anywhere.
     */
    @Override
    public void onNewToken(String value) {
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {

        // only messages that carry a notification are shown
        if (message.getNotification() != null) {
            String notifTitle = message.getNotification().getTitle();
            String notifContent = message.getNotification().getBody();
            // With a non-empty data map, each key is read on its own. Data holding only "target"
            // leaves surah and ayat null rather than "0", because a missing key yields null.
            int dataSize = message.getData().size();
            String notifTarget;
            String notifSurah="0";
            String notifAyat="0";
            if (dataSize > 0) {
                notifTarget = message.getData().get("target");
                notifSurah = message.getData().get("surah");
                notifAyat = message.getData().get("ayat");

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

            // Request code 0 and FLAG_UPDATE_CURRENT make every message reuse one PendingIntent
            // with the newest extras. An older notification still on screen therefore opens with
            // the latest message's target, surah and ayat.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);


            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // The channel id comes from a string resource and must match the channel created below
            // on Android O and later.
            Builder builder = new Builder(this, getResources().getString(R.string.app_firebase_notification_channel));
            // small icon
            builder.setSmallIcon(R.mipmap.ic_launcher_round);
            builder.setContentTitle(notifTitle);
            builder.setContentText(notifContent);
            // big text style
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.bigText(notifContent);
            builder.setStyle(style);
            // auto cancel
            builder.setAutoCancel(true);
            // sound on the notification stream
            builder.setSound(soundUri, AudioManager.STREAM_NOTIFICATION);
            // high priority
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            // public visibility
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            // content intent
            builder.setContentIntent(pendingIntent);
            builder.addAction(0, getString(R.string.text_btn_open), pendingIntent);
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);

            // Before Android O, the builder's sound, priority and visibility apply. From Android O
            // on, the channel's sound and high importance apply, and the system keeps these from
            // the channel's first creation.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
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
                notificationManager.createNotificationChannel(channel);
            }

            Notification notification = builder.build();
            // The fixed id 1 makes each new message replace the previous one instead of stacking.
            notificationManager.notify(1, notification);
        }


    }

}
