/*
 * Robolectric tests that drive the MP3 player, track list, favourites and the playback and
 * download services through their views, shared preferences and Robolectric shadows. Each test
 * starts with a fresh local HTTP server that serves files from a temporary folder, with both audio
 * server preferences pointing at it, and with a Wi-Fi network in place. The services are built
 * before any screen, because their helpers register each service's binder as the answer to a
 * bindService call for that service, and the screens built afterwards bind to those instances.
 * After each click the main looper is idled, so UI work that was posted runs before the
 * assertions.
 */
package com.jalrenor.alquran_indonesia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import audioserver.AudioFileServer;

/**
 * The MP3 jobs: player, track list, favourites, playback service and download service. Audio comes
 * from the audio server stand-in (stubs/audioserver) on 127.0.0.1; MediaPlayer is Robolectric's
 * shadow, so each stream URL or file is registered as media before it is played.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioTest {
    /**
     * The folder root is the server's document root, so a file at
     * quran/audio/64/ar.alafasy/<ayah>.mp3 in it is served at that same URL path.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;
    private HttpServer server;
    private String host;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        server = AudioFileServer.start(folder.getRoot(), 0);
        // The server's port is read back from the running server rather than fixed, so this base
        // URL is the only place that knows it.
        host = "http://127.0.0.1:" + server.getAddress().getPort();
        // The main and fallback server preferences both name the local server; commit writes them
        // at once, before any screen or service reads them.
        audioPrefs().edit().putBoolean("is_first_time", false).putString("audio_server", host)
                .putString("audio_server_fallback", host).commit();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Gives the active network Wi-Fi capabilities; the no-network test replaces them with
        // null.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @After
    public void tearDown() {
        // stop(0) closes the server at once; the next test starts a new one on a new port.
        server.stop(0);
    }

    @Test
    public void playerPlaysStepsThroughSurahsAndPauses() {
        // Ayah numbers are counted across the whole Quran: surah 1 has 7 ayat, so surah 2 begins
        // at ayah 7 + 1 = 8, which is why the surahs' first streams are 1 and 8.
        QuranMp3Service service = playbackService();
        media(1);
        media(8);
        QuranMp3Activity activity = Robolectric.buildActivity(QuranMp3Activity.class).setup().get();
        idle();
        View play = activity.findViewById(R.id.quran_mp3_btn_play);

        // With no surah chosen, play starts surah 1 at its first ayah.
        play.performClick();
        idle();
        assertEquals(stream(1), shadowOf(service.getPlayer()).getDataSource());
        assertTrue(service.isPlaying());

        activity.findViewById(R.id.quran_mp3_btn_next).performClick();
        idle();
        assertEquals(stream(8), shadowOf(service.getPlayer()).getDataSource());
        // Next moves to surah 2, and its number is saved as the last played surah.
        assertEquals(2, audioPrefs().getInt("last_play_surah", 0));
        TextView nowPlaying = activity.findViewById(R.id.quran_mp3_tv_now_playing);
        assertTrue(nowPlaying.getText().toString().endsWith("Al Baqarah"));

        activity.findViewById(R.id.quran_mp3_btn_prev).performClick();
        idle();
        assertEquals(stream(1), shadowOf(service.getPlayer()).getDataSource());

        // The same button pauses playback when it is clicked again, and the status text then
        // begins with the paused string.
        play.performClick();
        idle();
        assertFalse(service.isPlaying());
        assertTrue(nowPlaying.getText().toString().startsWith(activity.getString(R.string.quran_mp3_paused)));
    }

    @Test
    public void lyricSettingsSaveShowsThePlayingSurahsAyat() {
        playbackService();
        media(1);
        media(8);
        QuranMp3Activity activity = Robolectric.buildActivity(QuranMp3Activity.class).setup().get();
        idle();
        // The lyric settings open as the newest dialog, which is why ShadowDialog.getLatestDialog
        // finds them.
        activity.findViewById(R.id.quran_mp3_btn_show_lyric).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((SwitchMaterial) sheet.findViewById(R.id.quran_mp3_setting_lyric_switch_enable)).setChecked(true);
        ((RadioButton) sheet.findViewById(R.id.quran_mp3_setting_lyric_rb_option_latin)).setChecked(true);
        sheet.findViewById(R.id.quran_mp3_setting_lyric_btn_save).performClick();
        idle();

        assertTrue(audioPrefs().getBoolean("lyric_enable", false));
        assertEquals("latin", audioPrefs().getString("lyric_type", null));
        RecyclerView lyrics = activity.findViewById(R.id.quran_mp3_rv_lyric);
        assertEquals(View.VISIBLE, lyrics.getVisibility());
        // 7 rows are the ayat of surah 1, the surah that play starts with.
        assertEquals(7, lyrics.getAdapter().getItemCount());

        // The lyrics follow playback into the next surah.
        activity.findViewById(R.id.quran_mp3_btn_play).performClick();
        idle();
        activity.findViewById(R.id.quran_mp3_btn_next).performClick();
        idle();
        // 286 is the ayat count of Al Baqarah, the surah reached by Next.
        assertEquals(286, lyrics.getAdapter().getItemCount());

        // Only the playing ayat stays highlighted as the lyrics move on.
        activity.scrollToAyat(2);
        idle();
        // Counts the selected rows that are laid out; exactly one must be selected, and it must be
        // adapter position 1, which is ayat 2 counted from zero.
        int highlighted = 0;
        for (int i = 0; i < lyrics.getChildCount(); i++) {
            highlighted += lyrics.getChildAt(i).isSelected() ? 1 : 0;
        }
        assertEquals(1, highlighted);
        assertTrue(lyrics.findViewHolderForAdapterPosition(1).itemView.isSelected());

        // Cancel drops the sheet's live preview and shows the saved state again.
        shadowOf(activity).clickMenuItem(R.id.quran_mp3_toolbar_menu_option_lyric);
        // The toolbar option opens a new sheet, so the old reference is replaced.
        sheet = ShadowDialog.getLatestDialog();
        ((SwitchMaterial) sheet.findViewById(R.id.quran_mp3_setting_lyric_switch_enable)).setChecked(false);
        // Switching off already hides the lyrics before anything is saved.
        assertEquals(View.GONE, lyrics.getVisibility());
        sheet.findViewById(R.id.quran_mp3_setting_lyric_btn_cancel).performClick();
        assertEquals(View.VISIBLE, lyrics.getVisibility());
        // The preference still reads true, because cancel does not write the switch's state.
        assertTrue(audioPrefs().getBoolean("lyric_enable", false));
    }

    /**
     * A small phone screen, with native graphics so that text is measured for real and line counts
     * and visible rectangles mean something.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chosenQoriShuffleAndRepeatAreSaved() {
        QuranMp3Service service = playbackService();
        QuranMp3Activity activity = Robolectric.buildActivity(QuranMp3Activity.class).setup().visible().get();
        idle();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Each text child of the toolbar, such as its title, must fit on one line at this width.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof TextView) {
                assertEquals(1, ((TextView) toolbar.getChildAt(i)).getLineCount());
            }
        }
        shadowOf(activity).clickMenuItem(R.id.quran_mp3_toolbar_menu_option_choose_qori);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RadioGroup qoris = dialog.findViewById(R.id.quran_mp3_setting_qori_radio_group);
        ((RadioButton) qoris.findViewById(6)).setChecked(true);
        View save = dialog.findViewById(R.id.quran_mp3_setting_qori_btn_save);
        // The save button must be wholly on screen: its visible rectangle is as tall as the
        // button, so the dialog does not clip it on a 640dp screen.
        Rect onScreen = new Rect();
        assertTrue(save.getGlobalVisibleRect(onScreen));
        assertEquals(save.getHeight(), onScreen.height());
        save.performClick();
        assertEquals("ar.husary", app.getSharedPreferences("sp_qori", Context.MODE_PRIVATE).getString("qori_id", null));

        // Built by hand because stream() always names the ar.alafasy reciter; the rest of the path
        // is the same.
        String husary = host + "/quran/audio/64/ar.husary/1.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(husary), new ShadowMediaPlayer.MediaInfo(1000, 0));
        activity.findViewById(R.id.quran_mp3_btn_play).performClick();
        idle();
        assertEquals(DataSource.toDataSource(husary), shadowOf(service.getPlayer()).getDataSource());

        activity.findViewById(R.id.quran_mp3_btn_shuffle).performClick();
        activity.findViewById(R.id.quran_mp3_btn_repeat).performClick();
        // Each button toggles its own boolean in sp_audio.
        assertTrue(audioPrefs().getBoolean("shuffle", false));
        assertTrue(audioPrefs().getBoolean("repeat", false));
        activity.findViewById(R.id.quran_mp3_btn_repeat).performClick();
        // The default here is true, so this passes only if the second click wrote false.
        assertFalse(audioPrefs().getBoolean("repeat", true));
    }

    @Test
    public void trackListSearchesPlaysAndAddsFavourites() {
        QuranMp3Service service = playbackService();
        // The download service must be registered too, so that the screen's bind to it is
        // answered.
        downloadService();
        media(3706);
        QuranMp3TrackActivity activity = Robolectric.buildActivity(QuranMp3TrackActivity.class).setup().get();
        idle();
        RecyclerView list = activity.findViewById(R.id.track_recycler_view);
        // The full list shows all 114 surahs before any search.
        assertEquals(114, list.getAdapter().getItemCount());

        // The search ignores case, so "yasin" matches the single surah Yasin.
        search(activity, "yasin");
        assertEquals(1, list.getAdapter().getItemCount());
        // A RecyclerView creates view holders only during layout, so this comes before
        // findViewHolderForAdapterPosition.
        layout(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Yasin", ((TextView) row.findViewById(R.id.item_name)).getText().toString());

        row.findViewById(R.id.item_container).performClick();
        idle();
        // 3706 is the first ayah of Yasin, surah 36, so tapping the row starts that surah.
        assertEquals(stream(3706), shadowOf(service.getPlayer()).getDataSource());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mini_player_container).getVisibility());

        row.findViewById(R.id.item_option).performClick();
        clickPopupItem(R.id.menu_item_add_to_favorite);
        // Favourites are stored under the surah number as a string key, with the number itself as
        // the value.
        assertEquals(36, app.getSharedPreferences("sp_favorite_audio", Context.MODE_PRIVATE).getInt("36", 0));
    }

    @Test
    public void downloadWritesTheSurahsAyatMarksItAndNotifies() throws Exception {
        // Al Kautsar, surah 108, is ayat 6205 to 6207; each file holds "ayah N" so the saved
        // copies can be matched to their source.
        for (int ayah = 6205; ayah <= 6207; ayah++) {
            File file = new File(folder.getRoot(), "quran/audio/64/ar.alafasy/" + ayah + ".mp3");
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), ("ayah " + ayah).getBytes(StandardCharsets.UTF_8));
        }
        playbackService();
        QuranMp3ServiceDownload download = downloadService();
        QuranMp3TrackActivity activity = Robolectric.buildActivity(QuranMp3TrackActivity.class).setup().get();
        idle();
        RecyclerView list = startKautsarDownload(activity);
        TextView panel = activity.findViewById(R.id.quran_mp3_track_download_tv_please_wait);
        // The download panel's text ends with the surah's name.
        assertTrue(panel.getText().toString().endsWith(" Al Kautsar"));

        SharedPreferences done = app.getSharedPreferences("sp_download_audio", Context.MODE_PRIVATE);
        // Polls for at most 1000 × 10 ms, about 10 seconds, idling the main looper each time so
        // that the download's posted UI updates run.
        for (int i = 0; i < 1000 && !done.getBoolean("108", false); i++) {
            Thread.sleep(10);
            idle();
        }
        // The last ayah's task ends the chain: it shuts its executor down once it has finished.
        assertTrue(download.getDownloadExecutor().awaitTermination(5, TimeUnit.SECONDS));
        // Runs the main-looper work that was queued while the executor finished.
        idle();

        assertTrue(done.getBoolean("108", false));
        for (int ayah = 6205; ayah <= 6207; ayah++) {
            // Downloads are saved flat in the app's files directory as <ayah>.mp3, the same place
            // the playback test puts 7.mp3.
            File saved = new File(app.getFilesDir(), ayah + ".mp3");
            assertEquals("ayah " + ayah, new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        }
        // Notification 909 is the download notification; its final title is the downloading text,
        // the surah name and the finish text, joined by spaces.
        Notification finished = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(909);
        assertEquals(app.getString(R.string.quran_mp3_track_message_downloading_audio) + " Al Kautsar "
                + app.getString(R.string.quran_mp3_track_message_download_audio_finish),
                finished.extras.getString(Notification.EXTRA_TITLE));
        // The progress panel is hidden again once the download ends.
        assertEquals(View.GONE, activity.findViewById(R.id.quran_mp3_track_download_progress_layout).getVisibility());
        layout(list);
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_name);
        // Index 2 is the end drawable of the row's name, the icon that marks a downloaded surah.
        assertNotNull(name.getCompoundDrawables()[2]);
    }

    @Test
    public void cancellingADownloadStopsItAfterTheCurrentAyah() throws Exception {
        // A host that holds its first answer until the test has cancelled.
        CountDownLatch cancelled = new CountDownLatch(1);
        // The handler runs on the server's own thread, so the set of paths has to be safe for
        // concurrent use.
        Set<String> asked = Collections.newSetFromMap(new ConcurrentHashMap<>());
        HttpServer slow = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Records each path and then blocks until the test has cancelled, or 5 seconds have
        // passed, so the first ayah is still in flight while the cancel happens.
        slow.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().getPath());
            try {
                cancelled.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // A one-byte body, with its length declared up front.
            exchange.sendResponseHeaders(200, 1);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write('x');
            }
        });
        slow.start();
        // Only the main server moves to the slow host; the fallback still names the normal local
        // server.
        audioPrefs().edit().putString("audio_server", "http://127.0.0.1:" + slow.getAddress().getPort()).commit();
        try {
            playbackService();
            QuranMp3ServiceDownload download = downloadService();
            QuranMp3TrackActivity activity = Robolectric.buildActivity(QuranMp3TrackActivity.class).setup().get();
            idle();
            startKautsarDownload(activity);
            // Waits at most 5 seconds for the first request, so the cancel comes only once an ayah
            // is in flight.
            for (int i = 0; i < 500 && asked.isEmpty(); i++) {
                Thread.sleep(10);
            }

            // Cancel asks for confirmation first; the dialog's positive button confirms it.
            activity.findViewById(R.id.quran_mp3_track_download_btn_cancel).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_positive).performClick();
            // Lets the held request finish now that the cancel is in place.
            cancelled.countDown();
            assertTrue(download.getDownloadExecutor().awaitTermination(5, TimeUnit.SECONDS));
            // Gives a later ayah time to be requested, if one were going to be, so that the
            // single-path check below means something.
            Thread.sleep(200);
            idle();

            // Only the first ayah was ever requested.
            assertEquals(Collections.singleton("/quran/audio/64/ar.alafasy/6205.mp3"), asked);
            assertFalse(download.getDownloading());
            assertFalse(app.getSharedPreferences("sp_download_audio", Context.MODE_PRIVATE).contains("108"));
            assertFalse(new File(app.getFilesDir(), "6206.mp3").exists());
            assertEquals(View.GONE, activity.findViewById(R.id.quran_mp3_track_download_progress_layout).getVisibility());
        } finally {
            // Releases the latch even if an assertion failed, so that no handler thread is left
            // waiting when the server stops.
            cancelled.countDown();
            slow.stop(0);
        }
    }

    @Test
    public void aDroppingNetworkStartsNoDownload() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Null capabilities stand for no usable network.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), null);
        QuranMp3ServiceDownload download = downloadService();
        // Asks for surah 108, ayat 6205 to 6207, directly, without going through any screen.
        download.startDownload(108, 6205, 6207, 0);
        assertFalse(download.getDownloading());
    }

    @Test
    public void favouritesPlayInFavouriteModeAndRemoveOne() {
        // Surahs 2 and 36 are favourites before the screen opens.
        app.getSharedPreferences("sp_favorite_audio", Context.MODE_PRIVATE).edit().putInt("2", 2).putInt("36", 36).commit();
        QuranMp3Service service = playbackService();
        media(8);
        QuranMp3FavoriteActivity activity = Robolectric.buildActivity(QuranMp3FavoriteActivity.class).setup().get();
        idle();
        RecyclerView list = activity.findViewById(R.id.quran_mp3_favorite_recycler_view);
        layout(list);
        assertEquals(2, list.getAdapter().getItemCount());

        // Row 0 is surah 2, so its first stream is ayah 8.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals(stream(8), shadowOf(service.getPlayer()).getDataSource());
        // 1 marks playback started from the favourites, the same value the favourite-mode test
        // passes to playAyat.
        assertEquals(1, service.lastPlayFrom);

        // The mini player pauses, and its text opens the player.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mini_player_container).getVisibility());
        activity.findViewById(R.id.mini_player_btn_play).performClick();
        idle();
        assertFalse(service.isPlaying());
        activity.findViewById(R.id.mini_player_tv_now_playing).performClick();
        // Tapping the mini player's text starts the full player screen.
        assertEquals(QuranMp3Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Row 1 is surah 36; deleting it asks for confirmation before anything is removed.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_option).performClick();
        clickPopupItem(R.id.item_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_positive).performClick();
        idle();
        assertEquals(Collections.singleton("2"),
                app.getSharedPreferences("sp_favorite_audio", Context.MODE_PRIVATE).getAll().keySet());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void favouriteChoicesKeepTheLastChoiceOfEachSurahAndCanClearAll() {
        SharedPreferences favourites = app.getSharedPreferences("sp_favorite_audio", Context.MODE_PRIVATE);
        favourites.edit().putInt("1", 1).putInt("2", 2).commit();
        playbackService();
        QuranMp3FavoriteActivity activity = Robolectric.buildActivity(QuranMp3FavoriteActivity.class).setup().get();
        idle();

        // Starting from favourites 1 and 2, clicking position 0 once and positions 1 and 2 twice
        // each leaves only key 2 after save: a row clicked twice ends as it began.
        ListView choices = openFavouriteChoices(activity);
        choices.performItemClick(null, 0, 0);
        choices.performItemClick(null, 1, 1);
        choices.performItemClick(null, 1, 1);
        choices.performItemClick(null, 2, 2);
        choices.performItemClick(null, 2, 2);
        saveLatestDialog();
        assertEquals(Collections.singleton("2"), favourites.getAll().keySet());

        choices = openFavouriteChoices(activity);
        // Clearing the last choice empties the store, and the screen then shows its empty view.
        choices.performItemClick(null, 1, 1);
        saveLatestDialog();
        assertTrue(favourites.getAll().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.quran_mp3_favorite_empty).getVisibility());
    }

    @Test
    public void servicePausesOnFocusLossAndNoisyOutputAndKeepsItsNotification() {
        QuranMp3Service service = playbackService();
        media(1);
        // Plays surah 1 in the normal mode, 0, as opposed to the favourite mode, 1.
        service.playAyat(1, 0);
        idle();
        assertTrue(service.isPlaying());
        AudioManager audio = app.getSystemService(AudioManager.class);
        // Calls the listener of the last focus request directly, as the system would on a
        // permanent loss of focus.
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(service.isPlaying());

        service.playAyat(1, 0);
        idle();
        assertTrue(service.isPlaying());
        // The broadcast reaches BecomingNoisyReceiver, which the service registered, and it pauses
        // the playing service.
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        idle();
        assertFalse(service.isPlaying());

        // The service stays in the foreground with notification 777, whose title now shows the
        // paused text.
        assertEquals(777, shadowOf(service).getLastForegroundNotificationId());
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(777);
        assertEquals(app.getString(R.string.quran_mp3_paused), shown.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void servicePrefersTheDownloadedFileAndRepeatsTheSurahAtItsEnd() throws IOException {
        // A downloaded copy of ayah 7 in the files directory is preferred over the stream.
        File local = new File(app.getFilesDir(), "7.mp3");
        Files.write(local.toPath(), new byte[] {1});
        DataSource localSource = DataSource.toDataSource(app, Uri.parse(local.getPath()));
        ShadowMediaPlayer.addMediaInfo(localSource, new ShadowMediaPlayer.MediaInfo(1000, 0));
        media(1);
        // Repeat and shuffle are both on; the test shows that repeat wins at the end of the surah.
        audioPrefs().edit().putBoolean("repeat", true).putBoolean("shuffle", true).commit();
        QuranMp3Service service = playbackService();

        service.playAyat(7, 0);
        idle();
        assertEquals(localSource, shadowOf(service.getPlayer()).getDataSource());
        assertTrue(service.isPlaying());

        // 1000 ms is the registered duration, so ayah 7, the last of surah 1, finishes and repeat
        // restarts the surah at ayah 1 from the stream.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(stream(1), shadowOf(service.getPlayer()).getDataSource());
        assertEquals(1, audioPrefs().getInt("last_play_ayat", 0));
    }

    @Test
    public void favouriteShuffleAndRepeatEndPlaybackOnceNoFavouriteIsLeft() {
        media(7);
        QuranMp3Service service = playbackService();
        // Shuffle stays on during the repeat pass, because the loop never clears it.
        for (String mode : new String[] {"shuffle", "repeat"}) {
            audioPrefs().edit().putBoolean(mode, true).commit();
            // Favourite mode, with no favourites saved, so after the ayah ends there is no surah
            // to move to and playback stops.
            service.playAyat(7, 1);
            idle();
            assertTrue(service.isPlaying());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            assertFalse(service.isPlaying());
        }
    }

    // ---------------------------------------------------------------------------------------------

    private SharedPreferences audioPrefs() {
        return app.getSharedPreferences("sp_audio", Context.MODE_PRIVATE);
    }

    private static void idle() {
        // Runs every task queued on the main looper that is due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DataSource stream(int ayah) {
        // Every stream has the same layout: base URL, then /quran/audio/64/ar.alafasy/, then
        // <ayah>.mp3.
        return DataSource.toDataSource(host + "/quran/audio/64/ar.alafasy/" + ayah + ".mp3");
    }

    private void media(int ayah) {
        // MediaInfo(1000, 0) gives a 1000 ms duration and no preparation delay, so the shadow
        // player prepares at once.
        ShadowMediaPlayer.addMediaInfo(stream(ayah), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** The playback service, started as the screens start it, and answering their bindService. */
    private QuranMp3Service playbackService() {
        // Created and started with flags 0 and start id 1, as a started service.
        QuranMp3Service service = Robolectric.buildService(QuranMp3Service.class).create().startCommand(0, 1).get();
        // Empty callbacks, so the service has a listener to report its state to.
        service.setServiceCallbacks((preparing, playing, ayah, surah, favourite, from, lyric) -> { });
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, QuranMp3Service.class),
                new ComponentName(app, QuranMp3Service.class), service.onBind(null));
        return service;
    }

    private QuranMp3ServiceDownload downloadService() {
        // Only created; a download starts later, from a screen or from startDownload.
        QuranMp3ServiceDownload service = Robolectric.buildService(QuranMp3ServiceDownload.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, QuranMp3ServiceDownload.class),
                new ComponentName(app, QuranMp3ServiceDownload.class), service.onBind(null));
        return service;
    }

    private static void layout(RecyclerView list) {
        // measure(0, 0) gives unspecified specs; the layout to 1080 × 1920 then creates holders
        // for the visible rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    private static void search(QuranMp3TrackActivity activity, String text) {
        shadowOf(activity).clickMenuItem(R.id.track_toolbar_menu_option_search);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.track_toolbar_menu_option_search).getActionView();
        // false means the query is not submitted; the text change alone filters the list.
        searchView.setQuery(text, false);
        idle();
    }

    private static void clickPopupItem(int id) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's item listener directly with the menu item, because the shadow popup is
        // never tapped.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
        idle();
    }

    /** Filters the track list to surah 108 (three ayat) and picks Download in its row menu. */
    private static RecyclerView startKautsarDownload(QuranMp3TrackActivity activity) {
        RecyclerView list = activity.findViewById(R.id.track_recycler_view);
        search(activity, "kautsar");
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_option).performClick();
        clickPopupItem(R.id.menu_item_download_audio);
        return list;
    }

    private static ListView openFavouriteChoices(QuranMp3FavoriteActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.quran_mp3_favorite_toolbar_menu_option_add);
        idle();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Exact specs give the list a real size, so its rows exist before performItemClick.
        choices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        choices.layout(0, 0, 1080, 1920);
        return choices;
    }

    private static void saveLatestDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
