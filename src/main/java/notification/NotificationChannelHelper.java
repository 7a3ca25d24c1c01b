package notification;

import android.app.NotificationChannel;

/**
 * Steps QuranMp3Service calls around building its notification channel. The channel is created by
 * NotificationManager.createNotificationChannel afterwards, so neither step has anything to do.
 */
public final class NotificationChannelHelper {
    private NotificationChannelHelper() {
    }

    public static void prepare() {
    }

    public static void register(NotificationChannel channel) {
    }
}
