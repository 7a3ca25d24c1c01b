/*
 * Plays Quran recitation audio in a foreground service that activities reach through AudioBinder.
 * playAyat is the main entry point. It requests audio focus and maps a global ayat number to a
 * surah, taken either from the full surah list or from the favorites stored as keys of the
 * sp_favorite_audio preferences. It then saves that position in sp_audio, refreshes the
 * notification and the listeners, and plays "<ayat>.mp3" from the app's files or streams it. Focus
 * changes, the headphone-unplug broadcast and a registered call-state listener drive pause, stop
 * and resume through the shared resumePosition and resumeOnFocusGain fields. onCreate must run
 * first, because it fills surahNames and builds the notification builder that showNotification
 * reuses.
 */
package com.jalrenor.alquran_indonesia;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.common.util.MediaCompletionListener;
import app.common.util.MediaErrorListener;
import app.common.util.MediaPreparedListener;
import app.quran.ui.QuranData;
import app.common.util.PhoneCallListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class ServiceAudio extends Service implements AudioManager.OnAudioFocusChangeListener {

    public interface TrackListener {
    }

    /**
     * Unlike the other two listeners, this one is called through its own interface method, so any
     * implementation works.
     */
    public interface FavoriteListener {
        void updatePlayerUi();
    }

    public interface AudioListener {
    }

    /**
     * Bound activities register through the three listener fields. The audio and track listeners
     * are cast to ActivityAudio and ActivityTrack when notified, so each must be an instance of
     * that class.
     */
    public final IBinder binder = new AudioBinder();
    public SharedPreferences sharedPreferences;
    public ArrayList<String> surahNames;
    /**
     * First ayat number of each surah, indexed like surahNames. The search in playAyat assumes
     * these values ascend.
     */
    public ArrayList<Integer> surahStartAyats;
    /**
     * Global ayat number of the current or last track, restored from sp_audio with a default of 1.
     * It is also the file name stem of the local file and the last part of the stream path.
     */
    public int ayat;
    /**
     * Index into surahNames and surahStartAyats, chosen by playAyat in playlist mode and restored
     * in onStartCommand.
     */
    public int surahPlay;
    /**
     * Slot in the favorite list, while surahPlay is an index into surahNames.
     */
    public int surahFavoritePlay;
    /**
     * playAyat resets it to 0 when the ayat opens a surah and otherwise leaves it as restored from
     * last_play_lyric.
     */
    public int lyricIndex;
    /**
     * Player position in milliseconds, captured by pausePlayback and used by the focus-gain
     * resume. onStartCommand resets it to 0.
     */
    public int resumePosition;
    public boolean isPlaying = false;
    public boolean isLoading = false;
    public boolean isStarted = false;
    /**
     * Set only by pausePlayback when a player exists. It is cleared after a successful resume or
     * by onStartCommand, so only a paused track restarts on focus gain.
     */
    public boolean resumeOnFocusGain;
    public MediaPlayer mediaPlayer;
    public TelephonyManager telephonyManager;
    public PhoneStateListener phoneStateListener;
    public WifiManager.WifiLock wifiLock;
    public AudioManager audioManager;
    public NotificationManagerCompat notificationManager;
    public NotificationCompat.Builder builder;

    /**
     * Null while no activity is registered; every notification of a listener checks for null
     * first.
     */
    public TrackListener trackListener;
    public AudioListener audioListener;
    public FavoriteListener favoriteListener;

    public ServiceAudio() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class AudioBinder extends Binder {
        public ServiceAudio getService() {
            return ServiceAudio.this;
        }
    }

    /**
     * GAIN resumes playback only when a pause left resumeOnFocusGain set, and in every case
     * restores full volume. LOSS stops playback and gives up focus and the wifi lock.
     * LOSS_TRANSIENT pauses and keeps the position. CAN_DUCK lowers the volume to 0.1 while the
     * track keeps playing.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                if (resumeOnFocusGain) {
                    if (mediaPlayer == null) {
                        createPlayer();
                    }

                    // request audio focus
                    int result = requestAudioFocus();
                    boolean success = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;

                    if (!success) {
                        requestAudioFocus();
                    }

                    // Seeking to resumePosition before start continues from the point
                    // pausePlayback recorded. The flag is cleared only when playback actually
                    // restarts here.
                    if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                        mediaPlayer.seekTo(resumePosition);
                        mediaPlayer.start();
                        resumeOnFocusGain = false;
                    }

                    isPlaying = true;
                    isLoading = false;

                    showNotification(getString(R.string.audio_text_now_playing), surahNames.get(getLastPlaySurah()));

                    if (audioListener != null) {
                        ((ActivityAudio) audioListener).updatePlayerUi();
                    }
                    if (trackListener != null) {
                        ((ActivityTrack) trackListener).updatePlayerState();
                    }
                    if (favoriteListener != null) {
                        favoriteListener.updatePlayerUi();
                    }

                }
                // Undoes the 0.1 volume set by the ducking case. It runs on every gain, whether or
                // not a resume happened.
                mediaPlayer.setVolume(1.0f, 1.0f);
                break;

            case AudioManager.AUDIOFOCUS_LOSS:
                stopPlayback();
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                pausePlayback();
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // A paused player is left at its current volume.
                if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    break;
                }
                mediaPlayer.setVolume(0.1f, 0.1f);
                break;

        }

    }

    /**
     * Registered in onCreate and unregistered in onDestroy. It pauses rather than stops, so the
     * position is kept for a later resume.
     */
    public final BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Pause the audio when the audio is becoming noisy (e.g., headphones unplugged)
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                pausePlayback();
            }
        }
    };

    @Override
    public void onCreate() {
        // The order matters. surahNames must be loaded before the notification text reads
        // surahNames.get(getLastPlaySurah()), and the builder must exist before any
        // showNotification call.
        super.onCreate();

        // load the surah names and the first ayat number of each surah
        // surahNames and surahStartAyats share indices: surahNames.get(i) is the name and
        // surahStartAyats.get(i) is the first ayat of surah i.
        surahNames = QuranData.surahNamesEnglish;
        surahStartAyats = QuranData.surahStartAyahIndex;

        // listen to call state and to headphones being unplugged
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // The listener gets this service. onDestroy detaches it again with LISTEN_NONE.
        phoneStateListener = new PhoneCallListener(this);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        registerReceiver(noisyReceiver, filter);

        // create media player
        createPlayer();

        // notification
        Intent intent = new Intent(this, ActivitySplash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("target", "activity_audio");
        // Request code 888 with FLAG_UPDATE_CURRENT means a later PendingIntent for the same
        // request code and intent keeps this token but takes the newer extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 888, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // create and set notification data
        int surahIndex = getLastPlaySurah();
        String surahNotif = surahNames.get(surahIndex);
        // Must equal the id used in showNotification, so that every later update replaces this
        // foreground notification instead of adding another one.
        int NOTIFICATION_ID = 777;
        // The builder's channel id must match the channel created below on Android 8 and later, or
        // the notification has no channel there.
        String id = "ch777";
        builder = new NotificationCompat.Builder(this, id);
        // small icon
        builder.setSmallIcon(R.mipmap.ic_launcher_round);
        builder.setContentTitle(getString(R.string.audio_text_audio_paused));
        builder.setContentText(surahNotif);
        // content intent
        builder.setContentIntent(pendingIntent);
        builder.addAction(0, getString(R.string.text_btn_open), pendingIntent);
        builder.setSound(null);
        // default priority
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        notificationManager = NotificationManagerCompat.from(this);

        // Android 8+ uses a channel without sound
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String channelId = id;
            String channelName = "Channel Audio";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notiChannel = new NotificationChannel(channelId, channelName, importance);
            notiChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notiChannel);
        }
        Notification notification = builder.build();
        startForeground(NOTIFICATION_ID, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Restores the last saved position from sp_audio. Missing keys fall back to ayat 1, surah
        // 0 and lyric row 0.
        sharedPreferences = getSharedPreferences("sp_audio", Context.MODE_PRIVATE);
        ayat = sharedPreferences.getInt("last_play_ayat", 1);
        surahPlay = getLastPlaySurah();
        lyricIndex = sharedPreferences.getInt("last_play_lyric", 0);
        sharedPreferences = getSharedPreferences("sp_audio", Context.MODE_PRIVATE);
        // When last_play_surah_favorite was never saved, the fallback is the smallest favorite
        // key, or 0 when there are no favorites.
        int pos = 0;
        if (getFavoriteIndices().size() > 0) {
            pos = getFavoriteIndices().get(0);
        }
        surahFavoritePlay = sharedPreferences.getInt("last_play_surah_favorite", pos);

        // Clearing the pause state keeps a focus gain after a new start from resuming an older
        // track position.
        resumePosition = 0;
        resumeOnFocusGain = false;

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Each key of sp_favorite_audio is parsed as an int and the values are ignored. A key that is
     * not a number throws NumberFormatException. The sort is numeric, so keys "10" and "2" give
     * [2, 10], not the string order.
     */
    public ArrayList<Integer> getFavoriteIndices() {
        ArrayList<Integer> index = new ArrayList<>();
        Map<String, ?> allEntries = getSharedPreferences("sp_favorite_audio", Context.MODE_PRIVATE).getAll();
        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            index.add(Integer.parseInt(entry.getKey()));
        }
        Collections.sort(index);

        return index;
    }

    /**
     * First ayat of each favorite, in the order of getFavoriteIndices. For example, keys "2" and
     * "0" give [surahStartAyats.get(0), surahStartAyats.get(2)].
     */
    public ArrayList<Integer> getFavoriteStartAyats() {
        ArrayList<Integer> startAyats = new ArrayList<>();
        for (int i = 0; i < getFavoriteIndices().size(); i++) {
            startAyats.add(surahStartAyats.get(getFavoriteIndices().get(i)));
        }
        return startAyats;
    }

    /**
     * 0 means the playlist and 1 the favorites, matching the constants in playAyat. It returns 0
     * when nothing has been saved yet.
     */
    public int getLastPlayFrom() {
        sharedPreferences = getSharedPreferences("sp_audio", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("last_play_from", 0);
    }

    /**
     * Read from preferences on each call. Because apply updates the in-memory preferences at once,
     * it reflects saveLastPlayed right away.
     */
    public int getLastPlaySurah() {
        sharedPreferences = getSharedPreferences("sp_audio", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("last_play_surah", 0);
    }

    /**
     * The last played surah index (see getLastPlaySurah), under the name the player and the surah
     * list screens call.
     */
    public int getCurrentSurahIndex() {
        return getLastPlaySurah();
    }

    /**
     * Row of the lyric list for the ayat being played (0 for a surah's first ayat).
     */
    public int getLastSeenAyat() {
        return lyricIndex;
    }

    /**
     * playFrom 0 searches all surahs and playFrom 1 searches only the favorites. Any other value
     * skips the surah lookup and the save but still plays the ayat. The track itself always comes
     * from ayatNumber.
     */
    public void playAyat(int ayatNumber, int playFrom) {

        // request audio focus
        int result = requestAudioFocus();
        boolean success = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;

        if (!success) {
            requestAudioFocus();
        }

        // Set before the listeners are notified below, so they read isLoading true and isPlaying
        // false for the new track.
        isLoading = true;
        isPlaying = false;
        ayat = ayatNumber;

        final int PLAY_FROM_PLAYLIST = 0;
        final int PLAY_FROM_FAVORITE = 1;
        switch (playFrom) {
            case PLAY_FROM_FAVORITE:
                // Favorite start ayats ascend because the keys are sorted, so the last slot whose
                // start is not after ayat wins. With starts [1, 294], ayat 300 picks slot 1. Ayat
                // 294 also picks slot 1, resets lyricIndex and reports the favorite's surah index.
                // An ayat below every start keeps the previous slot.
                for (int i = 0; i < getFavoriteStartAyats().size(); i++) {
                    if (ayat >= getFavoriteStartAyats().get(i)) {
                        surahFavoritePlay = i;
                    }
                    if (ayat == getFavoriteStartAyats().get(i)) {
                        lyricIndex = 0;
                        if (audioListener != null) {
                            int indexPos = getFavoriteIndices().get(i);
                            ((ActivityAudio) audioListener).onSurahChanged(indexPos);
                        }
                    }
                }
                // Stores the favorite's surah index as last_play_surah, so the notification name
                // and getLastPlaySurah follow it. This needs at least one favorite and
                // surahFavoritePlay within the list.
                saveLastPlayed(getFavoriteIndices().get(surahFavoritePlay), surahFavoritePlay, ayat, lyricIndex, playFrom);
                break;

            case PLAY_FROM_PLAYLIST:
                // With surahStartAyats starting [1, 8, ...], ayat 7 selects surah 0 and ayat 8 selects
                // surah 1, which also resets lyricIndex.
                for (int i = 0; i < surahStartAyats.size(); i++) {
                    if (ayat >= surahStartAyats.get(i)) {
                        surahPlay = i;
                    }

                    if (ayat == surahStartAyats.get(i)) {
                        lyricIndex = 0;
                        if (audioListener != null) {
                            ((ActivityAudio) audioListener).onSurahChanged(i);
                        }
                    }
                }
                // The favorite slot is saved unchanged in playlist mode.
                saveLastPlayed(surahPlay, surahFavoritePlay, ayat, lyricIndex, playFrom);
                break;
        }

        // update notification and listeners
        showNotification(getString(R.string.audio_text_now_playing), surahNames.get(getLastPlaySurah()));

        if (audioListener != null) {
            ((ActivityAudio) audioListener).updatePlayerUi();
        }
        if (trackListener != null) {
            ((ActivityTrack) trackListener).updatePlayerState();
        }
        if (favoriteListener != null) {
            favoriteListener.updatePlayerUi();
        }

        //play audio
        if (mediaPlayer == null) {
            createPlayer();
        }
        //Set mediaPlayer to reset state
        mediaPlayer.reset();
        String namaSuara = ayat + ".mp3";
        File suara = new File(getFilesDir(), namaSuara);
        if (suara.exists()) {
            // MediaPlayer.create returns a new, already prepared instance that replaces the field,
            // so the reset one is released first.
            mediaPlayer.release();
            mediaPlayer = MediaPlayer.create(this, Uri.parse(suara.getAbsolutePath()));
        } else {
            ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean isWifiConn = false;
            boolean isMobileConn = false;
            // Before Android M, any connected active network counts, and it is recorded in
            // isWifiConn.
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
            if (isConn) {
                // hold the wifi lock while streaming
                if (wifiLock != null && !wifiLock.isHeld()) {
                    wifiLock.acquire();
                }
                // The host is the "audio_server" setting in sp_audio, the audio CDN unless a run
                // points it elsewhere.
                String streamUrl = getSharedPreferences("sp_audio", Context.MODE_PRIVATE).getString("audio_server", "http://cdn.islamic.network") + "/quran/audio/64/ar.alafasy/" + ayat + ".mp3";
                try {
                    mediaPlayer.setDataSource(streamUrl);
                    // Preparation runs in the background and this call returns at once. Readiness
                    // and errors reach the listeners attached at the end of this method.
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    // On failure the trace is only printed. The player stays idle and isLoading
                    // stays true.
                    e.printStackTrace();
                }
            } else {
                // Without a network nothing is loaded. The player stays reset and the flags still
                // show loading.
                Toast.makeText(this, getResources().getString(R.string.text_no_internet), Toast.LENGTH_LONG).show();
            }

        }
        // Attached to whichever instance the field now holds, including the one returned by
        // MediaPlayer.create.
        mediaPlayer.setOnErrorListener(new MediaErrorListener(this));
        mediaPlayer.setOnPreparedListener(new MediaPreparedListener(this));
        mediaPlayer.setOnCompletionListener(new MediaCompletionListener(this));

    }

    /**
     * All five keys are written in one editor and applied together, so readers never see a
     * half-updated position.
     */
    public void saveLastPlayed(int surahIndex, int favoriteSlot, int ayat, int lyricIndex, int playFrom) {
        sharedPreferences = getSharedPreferences("sp_audio", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("last_play_surah", surahIndex);
        editor.putInt("last_play_ayat", ayat);
        editor.putInt("last_play_lyric", lyricIndex);
        editor.putInt("last_play_from", playFrom);
        editor.putInt("last_play_surah_favorite", favoriteSlot);
        editor.apply();
    }

    /**
     * Changes only the mode and leaves the saved surah, ayat and slots as they are.
     */
    public void saveLastPlayFrom(int playFrom) {
        SharedPreferences.Editor editor = getSharedPreferences("sp_audio", Context.MODE_PRIVATE).edit();
        editor.putInt("last_play_from", playFrom);
        editor.apply();
    }

    /**
     * Replaces both mediaPlayer and wifiLock. The callers in this class call it only when
     * mediaPlayer is null. The partial wake lock keeps the CPU running while the screen is off.
     */
    public void createPlayer() {
        mediaPlayer = new MediaPlayer();
        // set wake lock to allow the media player to continue running in the background
        mediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
        // set audio attributes
        mediaPlayer.setAudioAttributes(
                new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()
        );
        // wifi lock used while streaming
        wifiLock = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE))
                .createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "mylock");
    }

    /**
     * Unlike stopPlayback, it keeps audio focus and the wifi lock. It records the position and
     * sets resumeOnFocusGain, so the next AUDIOFOCUS_GAIN resumes from that point.
     */
    public void pausePlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            resumePosition = mediaPlayer.getCurrentPosition();
            resumeOnFocusGain = true;
        }
        isPlaying = false;
        isLoading = false;

        showNotification(getString(R.string.audio_text_audio_paused), surahNames.get(getLastPlaySurah()));

        if (audioListener != null) {
            ((ActivityAudio) audioListener).updatePlayerUi();
        }
        if (trackListener != null) {
            ((ActivityTrack) trackListener).updatePlayerState();
        }
        if (favoriteListener != null) {
            favoriteListener.updatePlayerUi();
        }
    }

    /**
     * Leaves the player idle with no source and records no resume position. It also gives up the
     * wifi lock and audio focus, so the track must be started again through playAyat.
     */
    public void stopPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
        isPlaying = false;
        isLoading = false;

        releaseWifiLock();
        abandonAudioFocus();

        showNotification(getString(R.string.audio_text_audio_paused), surahNames.get(getLastPlaySurah()));

        if (audioListener != null) {
            ((ActivityAudio) audioListener).updatePlayerUi();
        }
        if (trackListener != null) {
            ((ActivityTrack) trackListener).updatePlayerState();
        }
        if (favoriteListener != null) {
            favoriteListener.updatePlayerUi();
        }
    }

    /**
     * Releases only a held lock, so repeated calls do nothing.
     */
    public final void releaseWifiLock() {
        if (wifiLock != null && wifiLock.isHeld()) {
            wifiLock.release();
        }
    }

    /**
     * Uses the same API that requestAudioFocus used: the request object on Android O and later,
     * the listener before that. It does nothing until requestAudioFocus has set audioManager.
     */
    public final void abandonAudioFocus() {
        if (audioManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (audioFocusRequest != null) {
                    audioManager.abandonAudioFocusRequest(audioFocusRequest);
                }
            } else {
                audioManager.abandonAudioFocus(this);
            }
        }
    }

    /**
     * Rebuilt on each requestAudioFocus call on Android O and later, so abandonAudioFocus releases
     * the most recent request.
     */
    public AudioFocusRequest audioFocusRequest;
    public final int requestAudioFocus() {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Because delayed focus is accepted, the call may return AUDIOFOCUS_REQUEST_DELAYED.
            // Focus then arrives later as AUDIOFOCUS_GAIN in onAudioFocusChange.
            audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(this)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .build())
                    .build();
            return audioManager.requestAudioFocus(audioFocusRequest);
        } else {
            return audioManager.requestAudioFocus(this,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    /**
     * Reuses the builder from onCreate, keeping its icon, intent and action, and posts under id
     * 777 to replace the foreground notification.
     */
    public final void showNotification(String title, String message) {
        builder.setContentTitle(title);
        builder.setContentText(message);
        notificationManager.notify(777, builder.build());
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        // Release the media player
        if (mediaPlayer != null) {
            // Stop, reset and release free the native player. The field is set to null so that
            // later calls build a new player.
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // stop listening to the call state
        if (phoneStateListener != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        releaseWifiLock();
        abandonAudioFocus();
        unregisterReceiver(noisyReceiver);
        stopForeground(true);
        stopSelf();
        super.onDestroy();
    }

}
