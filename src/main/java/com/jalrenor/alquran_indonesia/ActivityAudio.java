/*
 * Drives the audio player screen against ServiceAudio, which is both started and bound. onStart
 * starts and binds the service. onServiceConnected stores it, wires the play, next, previous,
 * shuffle and track buttons, loads or hides the lyric list and registers this activity as the
 * service's audioListener; onStop undoes that by clearing the listener and unbinding.
 * updatePlayerUi maps the service's isPlaying and isLoading flags to the play icon, the progress
 * bar and the title text. Lyrics are the per-ayat entries of a raw JSON file for the current
 * surah, shown in a RecyclerView, with the on/off choice and the field choice kept in the
 * "sp_lyric" preferences.
 */
package com.jalrenor.alquran_indonesia;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.ads.AdHelper;
import app.quran.ui.BookmarkAdapter;
import app.common.helper.LyricCancelListener;
import app.common.helper.LyricDismissListener;
import app.common.helper.LyricGroupListener;
import app.common.helper.LyricLayoutManager;
import app.common.helper.LyricSaveListener;
import app.common.helper.LyricSwitchListener;
import app.common.helper.NextClickListener;
import app.common.helper.PlayClickListener;
import app.common.helper.PrevClickListener;
import app.common.helper.ScrollToLyricRunnable;
import app.common.helper.ShowLyricClickListener;
import app.common.helper.ShuffleClickListener;
import app.quran.ui.QuranData;
import app.common.helper.TrackClickListener;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityAudio extends AppCompatActivity implements ServiceAudio.AudioListener {

    public Intent serviceIntent;
    /**
     * True only between onServiceConnected and either onStop or onServiceDisconnected; service may
     * still hold the old reference while this is false, so check the flag before using it.
     */
    public boolean serviceBound = false;
    public ServiceAudio service;

    public SharedPreferences lyricPrefs;
    public boolean lyricEnabled;
    /**
     * One of "arabic", "latin" or "translation", and the same text is used as the JSON field name
     * read from each ayat in loadLyric.
     */
    public String lyricType;
    public RecyclerView lyricRecyclerView;
    public LinearLayoutManager layoutManager;
    public BookmarkAdapter lyricAdapter;
    /**
     * Holds the lyric lines in ayat order, so a list position equals the ayat index used for
     * scrolling; it is created as an ArrayList, which the cast in loadLyric relies on.
     */
    public List<String> ayatList;

    public ImageView logoImage;
    public ImageView playButton;
    public ImageView prevButton;
    public ImageView nextButton;
    public ImageView shuffleButton;
    public ImageView trackButton;
    public MaterialTextView surahTitle;
    public ProgressBar progressBar;
    public MaterialTextView showLyricButton;

    public FrameLayout bannerLayout;

    /**
     * Zero-based surah index; loadLyric adds one to it to form the resource name.
     */
    public int surahIndex;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.BLACK);
            getWindow().setNavigationBarColor(Color.BLACK);
        }

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");

        logoImage = findViewById(R.id.audio_quran_mp3_logo);

        serviceIntent = new Intent(this, ServiceAudio.class);

        playButton = findViewById(R.id.audio_btn_play);
        prevButton = findViewById(R.id.audio_btn_prev);
        nextButton = findViewById(R.id.audio_btn_next);
        shuffleButton = findViewById(R.id.audio_btn_shuffle);
        trackButton = findViewById(R.id.audio_btn_track);
        surahTitle = findViewById(R.id.audio_tv_surah_playing);
        progressBar = findViewById(R.id.audio_progress_bar);

        layoutManager = new LyricLayoutManager(this, this, RecyclerView.VERTICAL, false);
        lyricRecyclerView = findViewById(R.id.audio_recyclerview_lyric);
        // divider decoration following the layout manager's orientation
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(lyricRecyclerView.getContext(), layoutManager.getOrientation());
        lyricRecyclerView.setLayoutManager(layoutManager);
        lyricRecyclerView.addItemDecoration(dividerItemDecoration);
        ayatList = new ArrayList<>();
        lyricPrefs = getSharedPreferences("sp_lyric", MODE_PRIVATE);
        // These are the initial lyric settings; refreshLyricState reads them again once the
        // service is bound.
        lyricEnabled = lyricPrefs.getBoolean("lyric_enable", false);
        lyricType = lyricPrefs.getString("lyric_type", "arabic");

        showLyricButton = findViewById(R.id.audio_btn_show_lyric);
        showLyricButton.setOnClickListener(new ShowLyricClickListener(this));

        bannerLayout = findViewById(R.id.banner_ad_layout);
        SharedPreferences pref = getSharedPreferences("sp_premium_status", MODE_PRIVATE);
        // Banner, rewarded and small banner ads are all requested after initMobileAds, and only
        // for non-premium users.
        if (!pref.getBoolean("is_premium", false)){
            AdHelper.initMobileAds(this);
            AdHelper.loadBannerAd(this, bannerLayout);
            AdHelper.loadRewardedAd(this);
            AdHelper.loadSmallBannerAd(this);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Starting the service before binding it keeps the service running after unbindService in
        // onStop, so playback can go on while the screen is hidden, until the service is stopped.
        startService(serviceIntent);
        bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    public void onResume() {
        super.onResume();
        AdHelper.resumeAds();
        // Before the first connection serviceBound is false, so this call refreshes only the
        // shuffle icon; onServiceConnected calls it again once the service is known.
        updatePlayerUi();
        MaterialTextView toolbarTitle = findViewById(R.id.toolbar_title);
        if (toolbarTitle != null){
            SharedPreferences prefs = getSharedPreferences("sp_premium_status", MODE_PRIVATE);
            if (prefs.getBoolean("is_premium", false)){
                toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.my_ic_premium, 0);
            }else {
                toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onPause() {
        AdHelper.pauseAds();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        if (serviceBound){
            // The service is stopped only when it is idle, so leaving with Back keeps audio that
            // is playing or still loading.
            if (!service.isPlaying && !service.isLoading){
                service.stopSelf();
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (serviceBound){
            if (!service.isPlaying && !service.isLoading){
                service.stopSelf();
            }
        }
        AdHelper.destroyAds();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        if (serviceBound) {
            // The listener is cleared before unbinding so the service stops calling back into a
            // stopped activity; the next onStart binds again, and the connection registers the
            // listener again.
            service.audioListener = null;
            unbindService(serviceConnection);
            serviceBound = false;
        }
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_audio, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_toolbar_audio_lyric){
            showLyricSettings();
        }else if (id == R.id.menu_toolbar_audio_favorite){
            Intent favoriteIntent = new Intent(this, QuranMp3FavoriteActivity.class);
            startActivity(favoriteIntent);
        }
        // Both handled items still fall through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    // listener
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The cast holds only for the in-process AudioBinder that ServiceAudio hands back.
            ServiceAudio.AudioBinder audioBinder = (ServiceAudio.AudioBinder) binder;
            service = audioBinder.getService();
            serviceBound = true;
            // The bound flag is set first so that updatePlayerUi can read the service state.
            updatePlayerUi();

            if (serviceBound){
                int lastPlaySurah = service.getLastPlaySurah();
                // The audio file is looked up in internal storage by surah number; for example, a
                // value of 36 gives the path filesDir/36.mp3.
                String audioName = lastPlaySurah + ".mp3";
                String audioDirPath = getFilesDir() + "/" + audioName;
                File currentAudio = new File(audioDirPath);

                playButton.setOnClickListener(new PlayClickListener(
                        ActivityAudio.this,
                        lastPlaySurah,
                        currentAudio
                ));
                nextButton.setOnClickListener(new NextClickListener(ActivityAudio.this));
                prevButton.setOnClickListener(new PrevClickListener(ActivityAudio.this));
            }else{
                showSnackbar(getString(R.string.text_error));
            }
            shuffleButton.setOnClickListener(new ShuffleClickListener(ActivityAudio.this));
            trackButton.setOnClickListener(new TrackClickListener(ActivityAudio.this));

            // Needs service to be set already, because it reads the current surah index from it.
            refreshLyricState();

            // Registered last, after the buttons and lyrics are in place, so callbacks arrive only
            // at a fully wired screen.
            service.audioListener = ActivityAudio.this;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the flag is cleared; the buttons keep their listeners and the service field
            // keeps its reference.
            serviceBound = false;
        }
    };

    /**
     * Reads the lyric choice from preferences rather than from the fields, so a setting saved a
     * moment ago wins; it also copies surahIndex from the service before loadLyric builds the file
     * name.
     */
    public final void refreshLyricState(){
        surahIndex = service.getCurrentSurahIndex();
        lyricEnabled = lyricPrefs.getBoolean("lyric_enable", false);
        lyricType = lyricPrefs.getString("lyric_type", "arabic");
        if (lyricEnabled){
            loadLyric(lyricType);
        }else {
            hideLyric();
        }
    }

    /**
     * Builds a fresh bottom sheet on each call from the current fields, not from preferences; the
     * switch, group, cancel and save handlers each get this activity, and cancel and save also get
     * the dialog.
     */
    public final void showLyricSettings(){
        View view = getLayoutInflater().inflate(R.layout.view_settings_lyric, null);
        SwitchMaterial switchMaterial = view.findViewById(R.id.dialog_setting_lyric_switch_enable);
        RadioGroup radioGroup = view.findViewById(R.id.dialog_setting_lyric_rb_group);
        RadioButton rbArabicLyric = view.findViewById(R.id.dialog_setting_lyric_rb_option_arabic);
        RadioButton rbLatinLyric = view.findViewById(R.id.dialog_setting_lyric_rb_option_latin);
        RadioButton rbTranslateLyric = view.findViewById(R.id.dialog_setting_lyric_rb_option_translation);
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(view);
        dialog.setDismissWithAnimation(true);
        dialog.getWindow().setDimAmount(0.25f);
        dialog.show();
        dialog.setOnCancelListener(new LyricDismissListener(this));

        // The radio buttons are enabled only while lyrics are on, matching the switch.
        if (lyricEnabled){
            switchMaterial.setChecked(true);
            rbArabicLyric.setEnabled(true);
            rbLatinLyric.setEnabled(true);
            rbTranslateLyric.setEnabled(true);
        }else {
            switchMaterial.setChecked(false);
            rbArabicLyric.setEnabled(false);
            rbLatinLyric.setEnabled(false);
            rbTranslateLyric.setEnabled(false);
        }

        // A type other than the three known values leaves no option checked.
        switch (lyricType){
            case "arabic":
                rbArabicLyric.setChecked(true);
                break;
            case "latin":
                rbLatinLyric.setChecked(true);
                break;
            case "translation":
                rbTranslateLyric.setChecked(true);
                break;
        }

        switchMaterial.setOnCheckedChangeListener(new LyricSwitchListener(
                this,
                rbArabicLyric,
                rbLatinLyric,
                rbTranslateLyric
        ));
        radioGroup.setOnCheckedChangeListener(new LyricGroupListener(this));

        MaterialButton btnCancel = view.findViewById(R.id.dialog_setting_lyric_btn_cancel);
        btnCancel.setOnClickListener(new LyricCancelListener(this, dialog));

        MaterialButton btnSave = view.findViewById(R.id.dialog_setting_lyric_btn_save);
        btnSave.setOnClickListener(new LyricSaveListener(this, dialog));
    }

    /**
     * Callable before binding: the shuffle icon comes from "sp_audio" alone, and everything else
     * runs only when serviceBound is true.
     */
    public final void updatePlayerUi(){
        SharedPreferences shared = getSharedPreferences("sp_audio", MODE_PRIVATE);
        boolean isShuffle = shared.getBoolean("shuffle", false);
        if (isShuffle){
            shuffleButton.setImageResource(R.drawable.ic_baseline_shuffle_on_24);
        }else {
            shuffleButton.setImageResource(R.drawable.ic_baseline_shuffle_24);
        }

        if (serviceBound){
            // These are three separate ifs, not else-if. Idle shows the play icon and a paused
            // message, playing shows the pause icon, and loading also shows the progress bar. When
            // playing and loading are both true, the later block leaves the progress bar visible.
            if (!service.isPlaying && !service.isLoading){
                playButton.setImageResource(R.drawable.ic_baseline_play_circle_24);
                progressBar.setVisibility(View.GONE);
                int lastSurah = service.getCurrentSurahIndex();
                String message = getString(R.string.audio_text_audio_paused) + "\n" + QuranData.surahNamesEnglish.get(lastSurah);
                // When getLastPlayFrom() returns 1, the audio_text_now_playing_favorite line goes
                // between the status line and the surah name; the name is the surahNamesEnglish
                // entry at the current index.
                if (service.getLastPlayFrom() == 1){
                    message = getString(R.string.audio_text_audio_paused) + "\n" +
                            getResources().getString(R.string.audio_text_now_playing_favorite) + "\n" +
                                    QuranData.surahNamesEnglish.get(lastSurah);
                }
                surahTitle.setText(message);
            }if (service.isPlaying){
                playButton.setImageResource(R.drawable.ic_baseline_pause_circle_24);
                progressBar.setVisibility(View.GONE);
                int currentSurah = service.getCurrentSurahIndex();
                String message = getString(R.string.audio_text_now_playing) + "\n" + QuranData.surahNamesEnglish.get(currentSurah);
                if (service.getLastPlayFrom() == 1){
                    message = getString(R.string.audio_text_now_playing) + "\n" +
                            getResources().getString(R.string.audio_text_now_playing_favorite) + "\n" +
                            QuranData.surahNamesEnglish.get(currentSurah);
                }
                surahTitle.setText(message);
            }if (service.isLoading){
                playButton.setImageResource(R.drawable.ic_baseline_pause_circle_24);
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void loadLyric(String type){
        // Raw JSON files are named by one-based surah number; for example, surahIndex 0 reads
        // res/raw/surah1 and 35 reads surah36.
        String fileName = "surah" + (surahIndex + 1);
        String jsonOfEachSurah = null;
        int id = getResources().getIdentifier(fileName, "raw", getPackageName());
        try {
            InputStream file = getResources().openRawResource(id);
            byte[] buffer = new byte[file.available()];
            int offset = 0;
            int count;
            // Reads until the buffer is full or the stream ends, moving offset forward by each
            // chunk; for example, reads of 4096 and 1000 bytes fill a 5096-byte buffer.
            while ((count = file.read(buffer, offset, buffer.length - offset)) > 0){
                offset += count;
            }
            file.close();
            jsonOfEachSurah = new String(buffer, StandardCharsets.UTF_8);

        }catch (IOException e){
            e.printStackTrace();
        }

        // A failed read leaves the text null, and control falls through to the error snackbar
        // below.
        if (jsonOfEachSurah != null) {
            try {
                // The list is emptied before parsing, so it never mixes lines from two surahs.
                ayatList.clear();
                JSONObject jsonObject = new JSONObject(jsonOfEachSurah);
                JSONObject dataObject = jsonObject.getJSONObject("data");
                // Expects a root object holding data.ayat as an array; each element's field named
                // by type becomes one line, and a missing field throws JSONException, which ends
                // in the failure path.
                JSONArray arrayAyat = dataObject.getJSONArray("ayat");
                for (int i = 0; i < arrayAyat.length(); i++){
                    JSONObject ayatObject = arrayAyat.getJSONObject(i);
                    ayatList.add(ayatObject.getString(type));
                }

                if (lyricAdapter != null){
                    lyricAdapter = null;
                }
                // A new adapter is built on every load, and its extra field carries the chosen
                // type.
                lyricAdapter = new BookmarkAdapter(this, (ArrayList<String>) ayatList);
                lyricAdapter.extra = type;
                lyricRecyclerView.setAdapter(lyricAdapter);
                lyricRecyclerView.setVisibility(View.VISIBLE);
                logoImage.setVisibility(View.GONE);
                showLyricButton.setVisibility(View.GONE);
                // notify the adapter's observers that the data changed
                lyricAdapter.notifyDataSetChanged();

                // Scrolls to the service's last seen ayat at once, then again through a runnable
                // posted to the view's message queue, which runs after the new data has been set.
                int index = service.getLastSeenAyat();
                lyricRecyclerView.scrollToPosition(index);
                lyricRecyclerView.post(new ScrollToLyricRunnable(this, index));
                // Success returns here, so the snackbar and hideLyric below run only when reading
                // or parsing failed.
                return;

            }catch (JSONException e){
                e.printStackTrace();
            }
        }
        showSnackbar(getString(R.string.audio_failed_show_lyric));
        hideLyric();
    }

    /**
     * Undoes the visibility changes of a successful loadLyric: the list is hidden and the logo and
     * show-lyric button are shown.
     */
    public final void hideLyric(){
        lyricRecyclerView.setVisibility(View.GONE);
        logoImage.setVisibility(View.VISIBLE);
        showLyricButton.setVisibility(View.VISIBLE);
    }

    public final void showSnackbar(String msg){
        CoordinatorLayout coordinatorLayout = findViewById(R.id.coordinator_layout);
        // Anchored to coordinator_layout and shown for the long duration.
        Snackbar snackbar = Snackbar.make(coordinatorLayout, msg, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    public final void saveLyricSettings(boolean enable, String type){
        SharedPreferences sharedPreferences = getSharedPreferences("sp_lyric", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("lyric_enable", enable);
        editor.putString("lyric_type", type);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so refreshLyricState, called right after, sees the new values.
        editor.apply();
        refreshLyricState();
    }

    /**
     * Takes the new zero-based index and reloads lyrics only if they were on at the last refresh,
     * using the stored type rather than the lyricType field.
     */
    public void onSurahChanged(int surahIndex) {
        this.surahIndex = surahIndex;
        if (lyricEnabled){
            loadLyric(lyricPrefs.getString("lyric_type", "arabic"));
        }
    }
}
