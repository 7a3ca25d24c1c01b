/*
 * Downloads a surah's audio in a bound service and reports progress in a notification.
 * startDownload checks for a network and refuses while isDownloading is set. It then posts the
 * start message to the main thread and, for a fresh download, builds notification 909 and enters
 * the foreground. Finally it runs a DownloadTask on a new single-thread executor with this
 * service, the surah index, the start, the length and the progress. updateProgress and
 * showCompletionNotification reuse the builder and notificationManager fields, and cancelDownload
 * disconnects urlConnection, shuts the executor down and clears isDownloading.
 */
package com.jalrenor.alquran_indonesia;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.common.util.NoInternetRunnable;
import app.common.util.DownloadTask;
import app.quran.ui.QuranData;
import app.common.util.ShowDownloadStartRunnable;
import app.common.util.AlreadyDownloadingRunnable;

import java.net.HttpURLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ServiceDownload extends Service {

    public interface DownloadCallback {
    }

    public final IBinder binder = new DownloadBinder();
    public NotificationManagerCompat notificationManager;
    public NotificationCompat.Builder builder;
    /**
     * A new single-thread executor is created for each started download, and cancelDownload shuts
     * down the latest one. It is null until startDownload reaches the download branch.
     */
    public ExecutorService executorService;
    /**
     * Set by startDownload. Within this class only cancelDownload clears it again.
     */
    public boolean isDownloading = false;
    /**
     * This class only disconnects and clears it, in cancelDownload.
     */
    public HttpURLConnection urlConnection = null;
    public DownloadCallback callback;

    public ServiceDownload() {

    }

    public class DownloadBinder extends Binder {
        public ServiceDownload getDownloadService() {
            return ServiceDownload.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * A progressUpdate of 0 starts a fresh download and builds the notification. Any other value
     * reuses builder and notificationManager, which must already exist from an earlier call.
     */
    public void startDownload(int position, int ayatLength, int start, int progressUpdate) {
        boolean isWifiConn = false;
        boolean isMobileConn = false;
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                isWifiConn = true;
            }
        } else {
            // check if there is an active network
            Network network = connMgr.getActiveNetwork();
            if (network != null) {
                // get the network capabilities
                NetworkCapabilities networkCapabilities = connMgr.getNetworkCapabilities(network);

                // cellular, wifi and VPN count as connected
                isWifiConn = networkCapabilities != null
                        && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN));
                isMobileConn = networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
            }
        }

        boolean isConn = (isWifiConn || isMobileConn);
        if (!isConn) {
            // Posted to the main looper so the runnable runs on the main thread even when
            // startDownload is called from another thread.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new NoInternetRunnable(this));
        } else {
            if (!isDownloading) {
                // The one-element arrays are passed by reference to DownloadTask, so any writes it
                // makes to element 0 are visible through these arrays.
                int[] progress = {progressUpdate};
                int[] alength = {ayatLength};
                isDownloading = true;
                // position must be a valid index into surahNamesEnglish, or this throws before
                // anything starts.
                String namaSurah = QuranData.surahNamesEnglish.get(position);
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new ShowDownloadStartRunnable(this, namaSurah));
                // A nonzero progressUpdate continues an earlier download. It skips building the
                // notification and does not call startForeground again.
                if (progressUpdate == 0) {
                    // notification
                    Intent intent = new Intent(this, ActivitySplash.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("target", "activity_track");
                    // The completion notification uses the same request code 808 with an equal
                    // intent. Both therefore share one PendingIntent, whose extras
                    // FLAG_UPDATE_CURRENT refreshes.
                    PendingIntent pendingIntent = PendingIntent.getActivity(this, 808, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                    // create and set notification data
                    int NOTIFICATION_ID = 909;
                    String id = "ch909";
                    String notifText = getResources().getString(R.string.text_downloading) + " " + getResources().getString(R.string.text_audio) + " " + QuranData.surahNamesEnglish.get(position);
                    builder = new NotificationCompat.Builder(this, id);
                    // small icon
                    builder.setSmallIcon(R.mipmap.ic_launcher_round);
                    builder.setContentTitle(notifText);
                    builder.setContentText("0%");
                    // progress: max, current, indeterminate
                    builder.setProgress(100, 0, false);
                    // content intent
                    builder.setContentIntent(pendingIntent);
                    builder.setSound(null);
                    // default priority
                    builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                    // alert only once
                    builder.setOnlyAlertOnce(true);
                    notificationManager = NotificationManagerCompat.from(this);

                    // Android 8+ uses a channel without sound
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        String channelId = id;
                        String channelName = "General";
                        int importance = NotificationManager.IMPORTANCE_DEFAULT;
                        NotificationChannel notiChannel = new NotificationChannel(channelId, channelName, importance);
                        notiChannel.setSound(null, null);
                        notiChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                        notificationManager.createNotificationChannel(notiChannel);
                    }
                    Notification notification = builder.build();
                    startForeground(NOTIFICATION_ID, notification);
                }

                executorService = Executors.newSingleThreadExecutor();
                // The task gets this service, so it runs against the same fields, including
                // isDownloading and builder.
                executorService.execute(new DownloadTask(this, alength, progress, position, start, namaSurah));
            } else {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new AlreadyDownloadingRunnable(this));
            }
        }
    }

    /**
     * Removes the foreground progress notification first, then posts the finish message under the
     * same id 909 as an ordinary notification that a tap dismisses. notificationManager must
     * already exist, so a fresh startDownload has to have run.
     */
    public final void showCompletionNotification(String surahName) {
        stopForeground(true);
        // notification
        Intent intent = new Intent(this, ActivitySplash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("target", "activity_track");
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 808, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // create and set notification data
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        int NOTIFICATION_ID = 909;
        // A channel of its own: "ch909" is the silent one of the progress notification.
        String id = "ch909_finish";
        String notifText = getResources().getString(R.string.text_download) + " " + getResources().getString(R.string.text_audio) + " " + surahName + " " + getResources().getString(R.string.text_finish);
        builder = new NotificationCompat.Builder(this, id);
        // small icon
        builder.setSmallIcon(R.mipmap.ic_launcher_round);
        builder.setContentTitle(notifText);
        // content intent
        builder.setContentIntent(pendingIntent);
        // auto cancel
        builder.setAutoCancel(true);
        // sound on the notification stream
        builder.setSound(soundUri, AudioManager.STREAM_NOTIFICATION);
        // high priority
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        // public visibility
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        // The system keeps an existing channel's sound and importance, so these settings hold from
        // the first completion on.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String channelId = id;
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
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * progress is a percentage from 0 to 100. For example, 45 shows "45%" with the bar at 45 of
     * 100. builder and notificationManager must already exist from startDownload.
     */
    public final void updateProgress(int progress) {
        String percent = progress + "%";

        builder.setContentText(percent);
        // progress: max, current, indeterminate
        builder.setProgress(100, progress, false);
        notificationManager.notify(909, builder.build());
    }

    /**
     * executorService must exist, so startDownload has to have started a download. shutdownNow
     * interrupts the running task, and stopForeground(true) removes the progress notification.
     */
    public void cancelDownload() {
        if (urlConnection != null) {
            urlConnection.disconnect();
            urlConnection = null;
        }
        // Stop the executor service
        executorService.shutdownNow();
        // leave the foreground state and remove the notification
        stopForeground(true);
        isDownloading = false;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        stopSelf();
        super.onDestroy();
    }
}
