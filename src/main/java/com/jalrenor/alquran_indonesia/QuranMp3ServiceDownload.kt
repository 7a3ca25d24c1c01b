/*
 * Runs audio downloads for one surah at a time as a bound, started service, and reports progress
 * through a single system notification. startDownload checks connectivity and marks the service
 * busy. On a fresh download (downloadedAyahs 0) it also builds the progress notification and
 * enters the foreground, then hands the work to an AudioDownloadTask on a new single-thread
 * executor. updateProgress rewrites that same notification, showDownloadComplete replaces it with
 * a dismissible finished notice, and cancelDownload stops the executor and leaves the foreground.
 * All of them share notificationId, the builder and the manager, so startDownload's first-chunk
 * path must run before updateProgress.
 */
package com.jalrenor.alquran_indonesia

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.download.AudioDownloadTask
import app.model.AyahNumber
import app.quran.ui.DownloadCallbacks
import app.quran.ui.DownloadUiRunnable
import app.quran.ui.LocalBinder
import app.quran.ui.QuranData
import java.net.HttpURLConnection
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class QuranMp3ServiceDownload : Service() {
    /**
     * Returned from onBind and built with this service, so a bound client reaches this same
     * instance and its fields.
     */
    private val binder = LocalBinder(this)
    /**
     * Exposed as a plain field for Java callers; it is not read in this file, so it stays null
     * unless a client assigns it.
     */
    @JvmField
    var callback: DownloadCallbacks? = null

    private lateinit var notificationManagerCompat: NotificationManagerCompat
    private lateinit var notificationBuilder: NotificationCompat.Builder

    /**
     * One id serves the foreground, progress and completion notifications, so each notify replaces
     * the previous entry instead of adding a new one.
     */
    private val notificationId: Int = 909
    private val channelId: String = "ch909"
    private val channelName: String = "General"

    /**
     * Replaced with a fresh executor on every accepted startDownload, so cancelDownload only
     * reaches the most recent one; it must be set before cancelDownload runs or the lateinit
     * access throws.
     */
    lateinit var downloadExecutor: ExecutorService
    var connection: HttpURLConnection? = null
    /**
     * Guard for startDownload: true from the moment a download is accepted until cancelDownload
     * resets it.
     */
    var downloading: Boolean = false

    /**
     * Starts a download only when a network is connected and no download is running. When
     * downloadedAyahs is 0, this call also builds the progress notification and puts the service
     * in the foreground. updateProgress relies on the builder and manager created on that path.
     * surahNumber is used as a 1-based surah index, so it must be at least 1.
     */
    fun startDownload(surahNumber: Int, ayahNumber: Int, lastAyah: Int, downloadedAyahs: Int){

        var isConnected: Boolean = false

        // From API 23 the active network's transports decide; an active network that reports only
        // Ethernet transport, for example, leaves isConnected false.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val connectivityManager: ConnectivityManager = getSystemService(ConnectivityManager::class.java) as ConnectivityManager
            val activeNetwork: Network? = connectivityManager.activeNetwork
            if (activeNetwork != null) {
                val networkCapabilities: NetworkCapabilities? =
                    connectivityManager.getNetworkCapabilities(activeNetwork)
                isConnected = when {
                    networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> true
                    networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true -> true
                    else -> false
                }
            }
        } else {
            // Before API 23 only the deprecated NetworkInfo is available; a null value, meaning no
            // active network, keeps isConnected false.
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            @Suppress("DEPRECATION")
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null) {
                isConnected = networkInfo.isConnected
            }
        }

        // Both conditions must hold; a call while offline or while downloading is true does
        // nothing at all, with no notification and no error.
        if(isConnected == true && downloading == false){
            var downloaded: AyahNumber = AyahNumber()
            downloaded.ayah = downloadedAyahs

            var nextAyah: AyahNumber = AyahNumber()
            nextAyah.ayah = ayahNumber

            // Set before any work is queued, so a second call arriving meanwhile is rejected by
            // the check above.
            downloading = true
            // Posted to the main looper so the runnable runs on the UI thread whichever thread
            // called startDownload.
            Handler(Looper.getMainLooper()).post(DownloadUiRunnable(this, surahNumber, 0))

            if(downloadedAyahs == 0){
                val openAppIntent = Intent(this, OpeningActivity::class.java)
                openAppIntent.putExtra("target", "activity_quran_mp3")
                openAppIntent.putExtra("next_target", "activity_track")
                openAppIntent.putExtra("surah", surahNumber.toString())
                openAppIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

                // Request code 808 is also used by showDownloadComplete; with FLAG_UPDATE_CURRENT
                // the later PendingIntent overwrites the extras of the earlier one rather than
                // creating a second. FLAG_MUTABLE is added only above API 30, where a mutability
                // flag is required.
                val openAppPendingIntent = android.app.PendingIntent.getActivity(
                    this,
                    808,
                    openAppIntent,
                    android.app.PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) android.app.PendingIntent.FLAG_MUTABLE else 0
                )

                // Surah numbers start at 1, so surahNumber 1 maps to index 0 of surahNamesEnglish.
                val notificationTitle = getString(R.string.quran_mp3_track_message_downloading_audio) + " " + QuranData.surahNamesEnglish[surahNumber-1]


                // Built fresh and stored in the field; the maximum of 100 below means
                // updateProgress takes progress as a percentage from 0 to 100.
                notificationBuilder = NotificationCompat.Builder(this, channelId)

                notificationBuilder.apply {
                    setSmallIcon(R.mipmap.ic_launcher_round) // Set your notification icon
                    setContentTitle(notificationTitle)
                    setContentText("0%")
                    setProgress(100, 0, false) // determinate progress bar
                    setPriority(NotificationCompat.PRIORITY_HIGH) // Set the priority (adjust as needed)
                    setSilent(true)
                    setSound(null, AudioManager.STREAM_NOTIFICATION) // no sound
                    setContentIntent(openAppPendingIntent)
                    setAutoCancel(false)
                    setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val notificationChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
                    notificationChannel.enableLights(true)

                    val notificationManager =
                        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.createNotificationChannel(notificationChannel)
                }

                // create the notification manager to manage the communication with the system notifications service
                notificationManagerCompat = NotificationManagerCompat.from(this)

                // Show the notification
                val notification = notificationBuilder.build()

                // Promotes the service to the foreground with the progress notification; the later
                // notify calls in updateProgress update this same entry.
                startForeground(notificationId, notification)
            }

            // ----------------- BAGIAN DOWNLOAD DILAKUKAN DI SINI
            val qori = getSharedPreferences("sp_qori", Context.MODE_PRIVATE).getString("qori_id", "ar.alafasy")

            // Each accepted start gets its own single-thread executor, so the task runs on a
            // background thread, never on the caller's thread.
            downloadExecutor = Executors.newSingleThreadExecutor()
            downloadExecutor.execute(AudioDownloadTask(
                qori, nextAyah, this, downloaded, surahNumber, lastAyah
             ))
        }
    }

    /**
     * Changes the text and bar of the existing builder in place; a progress of 45 shows "45%" with
     * the bar at 45 of 100. The builder and manager fields must already be assigned.
     */
    fun updateProgress(progress: Int){
        notificationBuilder.apply {
            // Set the content text to show the actual progress
            setContentText("$progress%")

            setProgress(100, progress, false)
        }

        // The check only writes a log line; the notify call below runs whether or not the
        // permission was granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            Log.d("MYTEST: ", "Notification Permission Not Granted")
        }
        notificationManagerCompat.notify(notificationId, notificationBuilder.build())
    }

    fun showDownloadComplete(surahNumber: Int){
        // Removes the ongoing progress notification first, so the completion notice posted under
        // the same id is an ordinary notification the user can dismiss.
        stopForeground(true)

        val openAppIntent = Intent(this, OpeningActivity::class.java)
        openAppIntent.putExtra("target", "activity_quran_mp3")
        openAppIntent.putExtra("next_target", "activity_track")
        openAppIntent.putExtra("surah", surahNumber.toString())
        openAppIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

        val openAppPendingIntent = android.app.PendingIntent.getActivity(
            this,
            808,
            openAppIntent,
            android.app.PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) android.app.PendingIntent.FLAG_MUTABLE else 0
        )


        val soundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // For surahNumber 2 the title joins the downloading text, surahNamesEnglish[1] and the
        // finished text, separated by spaces.
        val notificationTitle = getString(R.string.quran_mp3_track_message_downloading_audio) + " " + QuranData.surahNamesEnglish[surahNumber-1] + " " + getString(R.string.quran_mp3_track_message_download_audio_finish)

        // A new builder replaces the progress one, dropping its progress bar and silent setting; a
        // later updateProgress call would update this builder instead.
        notificationBuilder = NotificationCompat.Builder(this, channelId)

        notificationBuilder.apply {
            setSmallIcon(R.mipmap.ic_launcher_round) // Set your notification icon
            setContentTitle(notificationTitle)
            setPriority(NotificationCompat.PRIORITY_HIGH) // Set the priority (adjust as needed)
            // Before API 26 the builder's sound is what plays; from API 26 the channel's settings
            // govern.
            setSound(soundUri, AudioManager.STREAM_NOTIFICATION) // Set the notification sound
            setContentIntent(openAppPendingIntent)
            setAutoCancel(true) // auto dismiss notification after interaction with it
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8.0 and later a channel's sound, vibration and lights are fixed once the
            // channel exists. These settings therefore apply only if channel ch909 is being
            // created for the first time here. A download started with downloadedAyahs 0 has
            // already created it without them.
            val notificationChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            notificationChannel.setSound(
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
            )

            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // Assigned here as well, so this method does not depend on startDownload's first-chunk
        // path having run.
        notificationManagerCompat = NotificationManagerCompat.from(this)

        // process download complete
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            Log.d("MYTEST: ", "Notification Permission Not Granted")
        }
        notificationManagerCompat.notify(notificationId, notificationBuilder.build())

    }

    /**
     * Stops the current download and leaves the foreground; shutdownNow interrupts the running
     * AudioDownloadTask, which stops only if that task responds to interruption.
     */
    fun cancelDownload(){
        val stopExecutor = Executors.newSingleThreadExecutor()
        stopExecutor.execute {
            stopForeground(true)
        }
        // Its thread ends once the task has run.
        stopExecutor.shutdown()
        downloadExecutor.shutdownNow()
        stopForeground(true)
        // Reset last so that a following startDownload is accepted again.
        downloading = false

    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    /**
     * Defers to Service's default return value, so no restart behaviour of its own is chosen here.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        if(downloading == false){
            stopSelf()
        }
        super.onDestroy()
    }
}
