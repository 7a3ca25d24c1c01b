/*
 * Turns each incoming Firebase Cloud Messaging message that carries a notification payload into a
 * local high-priority notification, and tapping it opens OpeningActivity with target, surah and
 * ayat extras taken from the message data. Messages with only a data payload produce nothing here.
 * On Android O and later the notification channel is created before posting. New tokens are only
 * logged.
 */
package com.jalrenor.alquran_indonesia

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFCMService: FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {

        if (message.notification != null) {
            // Calling toString on a null title or body gives the text "null", so a notification
            // without a title shows that word.
            val title = message.notification!!.title.toString()
            val content = message.notification!!.body.toString()
            var destination = "activity_main"
            var notifSurah = "0"
            var notifAyat = "0"

            // With no data, the defaults route to "activity_main" with surah and ayat "0". With
            // data present, any key missing from it becomes the text "null" instead of keeping its
            // default.
            if (message.data.isNotEmpty()) {

                destination = message.data["target"].toString()
                notifSurah = message.data["surah"].toString()
                notifAyat = message.data["ayat"].toString()
            }

            val intent = Intent(this, OpeningActivity::class.java)

            intent.putExtra("target", destination)
            intent.putExtra("surah", notifSurah)
            intent.putExtra("ayat", notifAyat)
            // Assigning flags replaces any earlier ones, and CLEAR_TASK is then added on top of
            // CLEAR_TOP.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

            val mutability = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            // The fixed request code 70 with FLAG_UPDATE_CURRENT makes every message reuse one
            // PendingIntent and overwrite its extras with those of the latest message.
            val pendingIntent = PendingIntent.getActivity(
                this, 70, intent, mutability)

            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            val channelId = getString(R.string.app_firebase_notification_ch)

            val builder = NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.mipmap.ic_launcher_round)
                    .setContentTitle(title)
                    .setContentText(content)


                    .setStyle(NotificationCompat.BigTextStyle()
                            .bigText(content))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setSound(soundUri, AudioManager.STREAM_NOTIFICATION)
                    .setContentIntent(pendingIntent)

                    .setAutoCancel(true)
                    .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)

            // Channels exist only from Android O. Creating a channel id that already exists leaves
            // its sound and importance as first set, so changes here take effect only for a
            // channel that does not exist yet.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val mChannel = NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH)

                mChannel.enableLights(true)
                mChannel.enableVibration(true)

                mChannel.setSound(soundUri,
                        AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                .build()
                )

                val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(mChannel)
            }

            // A missing POST_NOTIFICATIONS permission is only logged, and the notify call below
            // still runs.
            if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
            ) {
                Log.d("MYTEST: ", "Notification Permission Not Granted")
            }

            val notificationManager = NotificationManagerCompat.from(this)
            // All messages share id 1, so each posted notification replaces the previous one still
            // on screen.
            notificationManager.notify(1, builder.build())
        }
    }

    /**
     * The token is not stored or sent anywhere, and its value is not written to the log.
     */
    override fun onNewToken(token: String) {
        Log.d("MYTEST: ", "New FCM token received")
    }
}
