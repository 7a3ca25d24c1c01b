/*
 * Plays Quran audio one ayat file at a time as a foreground service, either through all surahs in
 * order or through only the surahs stored as favorites. playAyat works out the surah, favorite
 * position and lyric counter for the requested ayat, persists them to sp_audio and updates the
 * notification. It then prepares a local mp3 from filesDir or streams one from the configured
 * server; onPrepared starts it, and onCompletion picks the next ayat and calls playAyat again
 * until the end is passed and pausePlayback stops. The isPreparing and isPlaying flags, the
 * last-play fields and the preferences are shared by all these paths, and playback, pause and
 * error changes are pushed through notifyCallbacks. onStartCommand must run before playAyat,
 * because it loads the three preference files and restores the last position. Audio focus, a Wi-Fi
 * lock, call-state listeners and a becoming-noisy receiver pause or resume playback around other
 * audio and calls.
 */
package com.jalrenor.alquran_indonesia

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.quran.ui.AudioUtils
import app.quran.ui.CallStateListener
import app.quran.ui.QuranData
import app.quran.ui.CallStateCallback
import app.quran.ui.ServiceBinder
import app.quran.ui.StateChangeListener
import receiver.BecomingNoisyReceiver
import java.io.File
import java.util.Collections
import kotlin.random.Random

/**
 * Acts as its own MediaPlayer and audio-focus listener, so the single player and the focus request
 * both call back into this instance.
 */
class QuranMp3Service : Service(), MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
    AudioManager.OnAudioFocusChangeListener {
    /**
     * Created on the first playAyat call, reset for every ayat and released only in onDestroy.
     */
    var player: MediaPlayer? = null
    /**
     * Created once in playAyat; released by pausePlayback and onDestroy, and acquired again by the
     * next playAyat.
     */
    var wifiLock: WifiManager.WifiLock? = null
    /**
     * Assigned in onStartCommand; every method reading these preference files, playAyat and
     * listFavoriteNumber included, needs that call to have run first, or the lateinit access
     * throws.
     */
    lateinit var spAudio: SharedPreferences
    lateinit var spAudioFavorite: SharedPreferences
    lateinit var spQori: SharedPreferences

    /**
     * playAyat sets isPreparing, onPrepared switches to isPlaying, and pausePlayback clears both;
     * both false means paused, which onUnbind and onStartCommand test.
     */
    var isPreparing: Boolean = false
    var isPlaying: Boolean = false
    // Written by CallStateListener while a call is ringing or active.
    @JvmField
    var pausedByCall: Boolean = false
    @JvmField
    var inCall: Boolean = false

    /**
     * Selects the playback order: 0 walks ayat across all surahs, 1 walks only favorite surahs;
     * any other value skips surah and favorite tracking in playAyat.
     */
    @JvmField
    var lastPlayFrom: Int = 0
    /**
     * Position of the current surah in the sorted list from listFavoriteNumber, not a surah
     * number.
     */
    var lastPlayFavoriteIndex: Int = 0

    //Notification
    lateinit var notificationBuilder: NotificationCompat.Builder
    lateinit var notificationManagerCompat: NotificationManagerCompat
    var hasAudioFocus: Boolean = false
    /**
     * Set only by a transient focus loss and cleared by playAyat and onStartCommand; a focus gain
     * while it is true replays lastPlayAyat.
     */
    var resumeOnFocusGain: Boolean = false
    var audioManager: AudioManager? = null
    var telephonyManager: TelephonyManager? = null
    var phoneStateListener: CallStateListener? = null
    var audioFocusRequest: AudioFocusRequest? = null
    lateinit var serviceCallbacks: StateChangeListener
    var telephonyCallback: CallStateCallback? = null
    /**
     * Returned from every onBind, so all clients share one binder built around this service.
     */
    val binder: ServiceBinder = ServiceBinder(this)

    /**
     * Persisted as last_play_ayat; a global ayat number that names both the local file and the
     * stream URL.
     */
    @JvmField
    var lastPlayAyat: Int = 1
    var lastPlaySurah: Int = 1
    /**
     * Counts ayat within the current surah: onCompletion adds one, and playAyat resets it to 1
     * when the ayat is a surah's first.
     */
    @JvmField
    var lastPlayLyric: Int = 1
    /**
     * Shared by startForeground and updateNotification, so each update replaces the foreground
     * notification.
     */
    val notificationId: Int = 777
    val notificationChannelId: String = "ch$notificationId"
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    val becomingNoisyReceiver: BecomingNoisyReceiver =
        BecomingNoisyReceiver(this)
    /**
     * Used for both the player and the focus request, so both describe the same media stream.
     */
    private val audioAttributes =
        AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .setUsage(AudioAttributes.USAGE_MEDIA).build()

    //#region [COMMON FUNC]
    fun listFavoriteNumber(): ArrayList<Int> {
        // Collects the surah numbers stored as values in sp_favorite_audio, ignoring the keys, and
        // sorts them ascending so favorite indexes follow surah order; duplicate values stay, and
        // any value that is not an Int makes the cast throw.
        val numbers: ArrayList<Int> = ArrayList<Int>()
        for (entry in spAudioFavorite!!.all.entries) numbers.add(entry.value as Int)
        if (numbers.size > 1) Collections.sort(numbers)
        return numbers
    }

    fun listFavoriteStartAyat(): ArrayList<Int> {
        // Maps each sorted favorite surah number to its first global ayat; surahStartAyahIndex is
        // indexed from 0, so surah n reads entry n - 1. The result has the same order and size as
        // listFavoriteNumber.
        val startAyats: ArrayList<Int> = ArrayList<Int>()
        val favorites: ArrayList<Int> = listFavoriteNumber()
        for (i in 0..<favorites.size) startAyats.add(
            QuranData.surahStartAyahIndex.get(favorites.get(i) - 1)
        )
        return startAyats
    }

    fun playAyat(ayat: Int, from: Int) {
        // The Wi-Fi lock keeps the radio at full performance while streaming; it is created once,
        // and acquired again here after a pause released it.
        if (wifiLock == null) {
            val wifiManager = applicationContext!!.getSystemService(WIFI_SERVICE) as WifiManager
            wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "mylock")
            wifiLock?.acquire()
        } else if (!wifiLock!!.isHeld) {
            wifiLock?.acquire()
        }

        // Created lazily so the listeners and wake mode are set once; the partial wake lock keeps
        // the CPU running while the screen is off.
        if (this.player == null) {
            this.player = MediaPlayer()
            this.player!!.setAudioAttributes(audioAttributes)
            this.player!!.setWakeMode(this, PowerManager.PARTIAL_WAKE_LOCK)
            this.player!!.setOnPreparedListener(this)
            this.player!!.setOnCompletionListener(this)
            this.player!!.setOnErrorListener(this)
        }

        // Resetting on every call returns the player to the idle state that setDataSource needs,
        // whether it was playing, stopped or new.
        player!!.reset()

        //Audio Focus, retried once if not granted
        if (requestAudioFocus() != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            requestAudioFocus()
        }

        // Flags are set before notifyCallbacks below, so listeners see the loading state while the
        // source prepares.
        resumeOnFocusGain = false
        isPreparing = true
        isPlaying = false

        lastPlayAyat = ayat
        lastPlayFrom = from


        // Finds the last surah whose first ayat is at or below the requested one; with starts 1, 8
        // and 20, ayat 10 gives surah 2. lastPlayLyric is reset only on an exact start, so
        // otherwise it keeps the count onCompletion advanced.
        if (lastPlayFrom == 0) {
            for (i in 0..<QuranData.surahNumbers.size) {
                if (lastPlayAyat >= QuranData.surahStartAyahIndex.get(i))
                    lastPlaySurah = i + 1
                if (lastPlayAyat == QuranData.surahStartAyahIndex.get(i))
                    lastPlayLyric = 1
            }
        } else if (lastPlayFrom == 1) {
            // Same search over favorites only: the last favorite whose first ayat is at or below
            // the requested one sets both the index and the surah. With favorites 2 and 5 starting
            // at 8 and 30, ayat 31 gives index 1 and surah 5. With no favorites the loop does
            // nothing and the previous values stay.
            val favorites: ArrayList<Int> = listFavoriteNumber()
            for (i in favorites.indices) {
                if (lastPlayAyat >= listFavoriteStartAyat().get(i)) {
                    lastPlayFavoriteIndex = i
                    lastPlaySurah = listFavoriteNumber().get(lastPlayFavoriteIndex)
                }
                if (lastPlayAyat == listFavoriteStartAyat().get(i)) {
                    lastPlayLyric = 1
                }
            }
        }

        // surahNamesEnglish is read at lastPlaySurah - 1, so lastPlaySurah must be at least 1
        // here.
        updateNotification(
            this.getString(R.string.quran_mp3_now_playing),
            QuranData.surahNamesEnglish.get(lastPlaySurah - 1)
        )

        // Persisted before loading starts, so onStartCommand can restore this position after the
        // service is recreated.
        val editor = spAudio!!.edit()
        editor.putInt("last_play_ayat", lastPlayAyat)
        editor.putInt("last_play_surah", lastPlaySurah)
        editor.putInt("last_play_surah_favorite", lastPlayFavoriteIndex)
        editor.putInt("last_play_lyric", lastPlayLyric)
        editor.putInt("last_play_from", lastPlayFrom)
        editor.apply()

        notifyCallbacks()

        // A downloaded file named by the global ayat number takes precedence over streaming.
        val localUrl = "$filesDir/$lastPlayAyat.mp3"
        val localFile = File(localUrl)

        if (localFile.exists()) {
            val uri = Uri.parse(localUrl)
            this.player!!.setDataSource(this, uri!!)
            // prepare blocks until the local file is ready.
            this.player!!.prepare()
        } else {
            var hasInternet = false

            // Counts as online when the active network has a cellular, Wi-Fi or VPN transport;
            // before Android 6, when the active network reports itself connected.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val cm = this.getSystemService(
                    ConnectivityManager::class.java
                ) as ConnectivityManager
                val activeNetwork = cm.activeNetwork
                val caps = cm.getNetworkCapabilities(activeNetwork)
                if (caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || caps.hasTransport(
                        NetworkCapabilities.TRANSPORT_WIFI
                    ) || caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN))
                ) {
                    hasInternet = true
                }
            } else {
                val cm =
                    this.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                @Suppress("DEPRECATION") val ni = cm.activeNetworkInfo
                if (ni != null && ni.isConnected) {
                    hasInternet = true
                }
            }

            if (hasInternet) {
                // Falls back to "ar.alafasy" when no qori has been chosen.
                // The host comes from the sp_audio setting "audio_server".
                val qoriId = spQori!!.getString("qori_id", "ar.alafasy")
                // The URL is the server base, then /quran/audio/64/, the qori id and the ayat
                // number; prepareAsync returns at once, and onPrepared starts playback or onError
                // pauses on failure.
                val url = spAudio.getString("audio_server", "https://cdn.islamic.network") + "/quran/audio/64/$qoriId/$ayat.mp3"
                this.player?.setDataSource(url)
                this.player?.prepareAsync()
            } else {
                // Without a local file or a network, playback stops and releases the focus and
                // Wi-Fi lock taken above before the user is told.
                this.pausePlayback()
                val appContext: Context = this.applicationContext!!
                Toast.makeText(
                    appContext,
                    appContext.getString(R.string.message_no_internet),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    @JvmOverloads
    fun pausePlayback(keepFocus: Boolean = false) {
        if (this.player != null) {
            // stop leaves the player stopped; the next playAyat resets it before reuse.
            this.player!!.stop()
        }

        this.isPreparing = false
        this.isPlaying = false

        // A transient loss keeps the focus request, so that its end brings the focus gain back.
        if (!keepFocus) this.abandonAudioFocus()

        if (this.wifiLock != null && this.wifiLock!!.isHeld) {
            this.wifiLock!!.release()
        }

        // The notification keeps the last surah name, so the user sees what was paused.
        this.updateNotification(
            this.getString(R.string.quran_mp3_paused),
            QuranData.surahNamesEnglish.get(this.lastPlaySurah - 1)
        )

        notifyCallbacks()
    }

    //#endregion [COMMON FUNC]
    //#region [SERVICE FUNC]
    /**
     * Called when the end of a media source has been reached during playback.
     * @param player The MediaPlayer that reached the end of the file.
     */
    override fun onCompletion(player: MediaPlayer) {
        // Advances to the next global ayat by default and bumps the lyric counter; the branches
        // below change the target only at the last ayat of a surah.
        var ayat = lastPlayAyat + 1
        lastPlayLyric++

        if (lastPlayFrom == 0) {
            if (spAudio!!.getBoolean("repeat", false)) {
                // surahStartAyahIndex is indexed from 0, so index lastPlaySurah holds the start
                // of the following surah; one less is the last ayat of the current surah. Repeat
                // then jumps back to the current surah's first ayat.
                if (lastPlayAyat == QuranData.surahStartAyahIndex.get(lastPlaySurah) - 1) {
                    ayat = QuranData.surahStartAyahIndex.get(lastPlaySurah - 1)
                }
            } else if (spAudio!!.getBoolean("shuffle", false)) {
                // Shuffle jumps to the first ayat of a random surah, from an index between 0 and
                // 113; repeat wins when both settings are on.
                if (lastPlayAyat == QuranData.surahStartAyahIndex.get(lastPlaySurah) - 1) {
                    ayat =
                        QuranData.surahStartAyahIndex.get(Random.nextInt(114))
                }
            }
        } else if (lastPlayFrom == 1) {
            if (spAudio!!.getBoolean("repeat", false)) {
                if (lastPlayAyat == QuranData.surahStartAyahIndex.get(lastPlaySurah) - 1) {
                    // In favorites mode, repeat returns to the start of the favorite surah being
                    // played; once that favorite is gone, playback ends as after the last one.
                    ayat = listFavoriteStartAyat().getOrNull(lastPlayFavoriteIndex) ?: 6237
                }
            } else if (spAudio!!.getBoolean("shuffle", false)) {
                if (lastPlayAyat == QuranData.surahStartAyahIndex.get(lastPlaySurah) - 1) {
                    // The random index stays within the favorites list, so shuffle only picks
                    // favorite surahs. With no favorites left, playback ends as after the last one.
                    val favoriteStarts = listFavoriteStartAyat()
                    ayat = if (favoriteStarts.isEmpty()) 6237 else favoriteStarts.get(
                        Random.nextInt(favoriteStarts.size)
                    )
                }
            } else {
                // Plain favorites order: after the last ayat of a favorite surah, move to the next
                // favorite's start, or end after the last favorite. With favorites 2 and 5,
                // finishing surah 2 at index 0 jumps to the start of surah 5.
                if (lastPlayAyat == QuranData.surahStartAyahIndex.get(lastPlaySurah) - 1) {
                    if (lastPlayFavoriteIndex >= listFavoriteNumber().size - 1) {
                        ayat = 6237
                    } else {
                        ayat = listFavoriteStartAyat().get(lastPlayFavoriteIndex + 1)
                    }
                }
            }
        }

        // Any target above 6236 ends playback, and 6237 above is set only to reach this branch. In
        // mode 0 without repeat or shuffle, ayat just keeps counting up until it passes that
        // limit.
        if (ayat <= 6236) {
            playAyat(ayat, lastPlayFrom)
        } else {
            pausePlayback()
        }
    }

    /**
     * Called when the media file is ready for playback.
     * @param player The MediaPlayer that is ready for playback
     */
    override fun onPrepared(player: MediaPlayer) {
        if (this.player != null) {
            this.player!!.start()
        }

        // Switching to playing here, not in playAyat, keeps isPreparing true while a stream
        // buffers.
        isPreparing = false
        isPlaying = true

        notifyCallbacks()
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Every bind gets the same binder.
        return binder
    }

    override fun onCreate() {
        super.onCreate()

        // Tapping the notification opens OpeningActivity with target activity_quran_mp3; CLEAR_TOP
        // closes activities above an existing instance rather than stacking a new one.
        val mainIntent = Intent(this, OpeningActivity::class.java)
        mainIntent.putExtra("target", "activity_quran_mp3")
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            this,
            0,
            mainIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Silent builder that stays in place when tapped; updateNotification reuses it and only
        // changes title and text.
        notificationBuilder =
                NotificationCompat.Builder(this, notificationChannelId)
                    .setSmallIcon(R.mipmap.ic_launcher_round)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setSilent(true)
                    .setSound(null, AudioManager.STREAM_MUSIC)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(false)
                    .setVisibility(Notification.VISIBILITY_PUBLIC)

        // From Android 8 on, the channel must exist before the notification is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                AudioUtils.createAudioChannel(this.notificationChannelId)
            AudioUtils.setChannelDescription(channel)
            AudioUtils.setChannelSound(
                channel,
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA).build()
            )
            val notificationManager =
                this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        notificationManagerCompat = NotificationManagerCompat.from(this)
        val notification = notificationBuilder.build()
        // Runs in onCreate so the service is foreground before any playback; the first
        // notification has no title until updateNotification sets one.
        this.startForeground(notificationId, notification)

        //Try to Pause Audio when Incoming Call
        telephonyManager = (this.getSystemService(TELEPHONY_SERVICE) as TelephonyManager)
        // Register the telephonyCallback object with the TelephonyManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The READ_PHONE_STATE permission is required to register a TelephonyCallback.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Create an instance of the TelephonyCallback object.
                telephonyCallback = CallStateCallback()
                // Registered only when READ_PHONE_STATE is granted on Android 12 and later;
                // without it no call handling is set up there.
                telephonyManager!!.registerTelephonyCallback(
                    mainExecutor,
                    telephonyCallback!!
                )
            }
        } else {
            // Before Android 12, call-state listening starts without a permission check.
            phoneStateListener = CallStateListener(this)
            telephonyManager!!.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
        }

        //Registering becoming noisy listener
        val intentFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        // Lets BecomingNoisyReceiver react when audio output is about to switch to the speaker,
        // such as when headphones are unplugged; it is given this service.
        registerReceiver(becomingNoisyReceiver, intentFilter)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // Stops only when idle, so a playing or loading service outlives its clients; super
        // returns false, so a later bind goes to onBind rather than onRebind.
        if (!this.isPreparing && !this.isPlaying) {
            this.stopSelf()
        }
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        // Releases everything that onCreate and playAyat took: the player, call listeners, Wi-Fi
        // lock, focus, noisy receiver and foreground notification.
        if (this.player != null) {
            this.player!!.release()
            this.player = null
        }

        if (this.phoneStateListener != null) {
            telephonyManager!!.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (telephonyCallback != null) {
                val telephonyManager =
                    this.getSystemService(TELEPHONY_SERVICE) as? TelephonyManager
                telephonyManager?.unregisterTelephonyCallback(telephonyCallback!!)
            }
        }

        if (this.wifiLock != null && this.wifiLock!!.isHeld) {
            this.wifiLock!!.release()
        }

        this.abandonAudioFocus()

        unregisterReceiver(becomingNoisyReceiver)

        // true also removes the notification.
        this.stopForeground(true)

        this.stopSelf()

        super.onDestroy()
    }

    /**
     * Called when an error occurs during playback.
     */
    override fun onError(mediaPlayer: MediaPlayer?, what: Int, extra: Int): Boolean {
        // Returning false makes MediaPlayer also call onCompletion, which then picks the next ayat
        // after this pause.
        pausePlayback()
        notifyCallbacks()
        return false
    }

    /**
     * Called by Android when an Intent is sent to start this service
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Every start command reloads the preferences and the last position, replacing the
        // in-memory fields with what playAyat last persisted.
        spAudio = getSharedPreferences("sp_audio", MODE_PRIVATE)
        spAudioFavorite = getSharedPreferences("sp_favorite_audio", MODE_PRIVATE)
        spQori = getSharedPreferences("sp_qori", MODE_PRIVATE)
        lastPlayAyat = spAudio!!.getInt("last_play_ayat", 1)
        lastPlaySurah = spAudio!!.getInt("last_play_surah", 1)
        lastPlayFrom = spAudio!!.getInt("last_play_from", 0)
        lastPlayFavoriteIndex = spAudio!!.getInt("last_play_surah_favorite", 0)
        lastPlayLyric = spAudio!!.getInt("last_play_lyric", 1)

        //Update notification
        val contentTitle =
            if (!this.isPlaying && !this.isPreparing) this.getString(
                R.string.quran_mp3_paused
            ) else this.getString(R.string.quran_mp3_now_playing)

        // Guards the name lookup below against a stored surah below 1.
        if (this.lastPlaySurah < 1) {
            this.lastPlaySurah = 1
        }
        this.updateNotification(
            contentTitle,
            QuranData.surahNamesEnglish.get(this.lastPlaySurah - 1)
        )

        // Clears any pending resume, so a later focus gain does not restart playback by itself.
        resumeOnFocusGain = false


        return super.onStartCommand(intent, flags, startId)
    }

    //#endregion [SERVICE FUNC]
    //#region [NOTIFICATION FUNC]
    /**
     * Request audio focus
     * Pass the focus change listener
     */
    fun requestAudioFocus(): Int {
        // Each call builds and stores a new focus request, so abandonAudioFocus releases the most
        // recent one.
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager

        var result: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest = AudioUtils.setDelayedFocusGain(
                AudioUtils.newAudioFocusRequestBuilder()
                    .setAudioAttributes(audioAttributes)
            )
                .setOnAudioFocusChangeListener(this).build()
            result =
                audioManager!!.requestAudioFocus(audioFocusRequest!!)
        } else {
            // Before Android 8 the service itself is the listener, and abandonAudioFocus passes
            // the same one.
            @Suppress("DEPRECATION") result = audioManager!!.requestAudioFocus(
                this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
        }


        return result
    }

    /**
     * Abandon audio focus
     */
    fun abandonAudioFocus() {
        // Does nothing before the first requestAudioFocus, since audioManager is assigned there.
        if (audioManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (audioFocusRequest != null) {
                    AudioUtils.abandonAudioFocus(
                        audioManager!!,
                        audioFocusRequest!!
                    )
                }
            } else {
                @Suppress("DEPRECATION") audioManager!!.abandonAudioFocus(this)
            }
        }
    }

    /**
     * Update notification
     */
    fun updateNotification(title: String?, message: String?) {
        // Reuses the single builder, so icon, intent and flags stay the same across calls.
        notificationBuilder!!.setContentTitle(title)
        notificationBuilder!!.setContentText(message)
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // A missing POST_NOTIFICATIONS permission is only logged; notify is still called.
            Log.d("MYTEST: ", "Notification Permission Not Granted")
        }
        val notification = notificationBuilder!!.build()
        notificationManagerCompat!!.notify(notificationId, notification)
    }

    fun notifyCallbacks() {
        // serviceCallbacks must be assigned before any state change, since this is called
        // from playback, pause and error paths.
        serviceCallbacks.onChanged(
            isPreparing,
            isPlaying,
            lastPlayAyat,
            lastPlaySurah,
            lastPlayFavoriteIndex,
            lastPlayFrom,
            lastPlayLyric
        )
    }

    //#endregion [NOTIFICATION FUNC]
    //#region [HANDLER FUNC]
    /**
     * Handles audio focus changes
     * @param focusChange
     */
    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            // playAyat restarts the current ayat from its start, since the transient loss stopped
            // the player, and it clears resumeOnFocusGain. Volume returns to full after any
            // ducking.
            AudioManager.AUDIOFOCUS_GAIN -> {
                if (resumeOnFocusGain) {
                    this.playAyat(this.lastPlayAyat, this.lastPlayFrom)
                }
                this.player?.setVolume(1f, 1f)
            }
            // A permanent loss pauses and gives up focus, so no gain follows by itself.
            AudioManager.AUDIOFOCUS_LOSS -> this.pausePlayback()
            // Pauses first, keeping the focus request, then marks that the next focus gain should
            // replay the current ayat.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                this.pausePlayback(true)
                resumeOnFocusGain = true
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                // Ducks to a tenth of full volume only while playing; the next focus gain restores
                // it.
                if (!isPlaying) return
                if (this.player == null) return
                this.player!!.setVolume(0.1f, 0.1f) //Set volume lower
            }
        }
    }

    //#endregion [HANDLER FUNC]
}
