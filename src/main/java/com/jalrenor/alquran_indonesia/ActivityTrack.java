/*
 * Shows the surah list with a bottom mini player and controls playback and downloads through two
 * services. onStart starts and binds ServiceAudio and ServiceDownload. Their connection callbacks
 * store the service, set a bound flag and register this activity as the service's listener; onStop
 * clears the listeners and unbinds. Play requests go through playSurah, which either plays at once
 * or first asks in a dialog, and updatePlayerState mirrors the service flags in the player views.
 * The search text lives in searchQuery, survives recreation through the saved state and is
 * reapplied to the list when the menu is built.
 */
package com.jalrenor.alquran_indonesia;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;
import androidx.transition.Visibility;

import app.ads.AdHelper;
import app.quran.ui.AppGlobals;
import app.quran.ui.TrackAdapter;
import app.common.util.SurahFilter;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Both services call back into this activity only through the listener fields set in the
 * connection callbacks, so those callbacks stop once onStop sets the fields back to null.
 */
public class ActivityTrack extends AppCompatActivity implements ServiceAudio.TrackListener, ServiceDownload.DownloadCallback {

    //variables
    public ArrayList<Integer> surahNumbers;
    public ArrayList<String> surahNames;
    public Intent audioIntent, downloadIntent;
    public TrackAdapter surahAdapter;
    public ImageView playButton;
    public ProgressBar progressBar;
    public MaterialTextView nowPlayingText;
    public MaterialToolbar toolbar;
    //Audio Service
    public ServiceAudio audioService;
    /**
     * True only between onServiceConnected and onStop or a disconnect; playSurah and
     * updatePlayerState read audioService only while it is true.
     */
    public boolean isAudioBound = false;
    //Download Service
    public ServiceDownload downloadService;
    public boolean isDownloadBound = false;
    //Ad Helper
    public FrameLayout bannerLayout;
    //Search View
    public SearchView searchView;
    /**
     * Null until restored, submitted or cleared; back sets it to an empty string, which
     * onSaveInstanceState then skips.
     */
    public String searchQuery;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track);

        //Mengubah status bar & navigation bar ke hitam pada API <23
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.BLACK);
            getWindow().setNavigationBarColor(Color.BLACK);
        }

        //mengatur toolbar ke activity
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // setSupportActionBar was just called, so the action bar is the toolbar; requireNonNull
        // makes any other case fail here rather than later.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");

        //setup tools
        audioIntent = new Intent(ActivityTrack.this, ServiceAudio.class);
        downloadIntent = new Intent(ActivityTrack.this, ServiceDownload.class);

        surahNumbers = new ArrayList<>();
        surahNames = new ArrayList<>();
        nowPlayingText = findViewById(R.id.track_player_tv_now_playing);
        playButton = findViewById(R.id.track_player_btn_play);
        progressBar = findViewById(R.id.track_player_progressbar);

        // The adapter receives this activity, so rows can reach playSurah and the other public
        // members.
        surahAdapter = new TrackAdapter(ActivityTrack.this);
        RecyclerView recyclerView = findViewById(R.id.track_recycler_view_surah);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation()));
        recyclerView.setAdapter(surahAdapter);

        //inisialisasi iklan
        bannerLayout = findViewById(R.id.banner_ad_layout);

        //initialize ads if not premium user
        if (!getSharedPreferences("sp_premium_status", Context.MODE_PRIVATE).getBoolean("is_premium", false)) {
            AdHelper.initMobileAds(this);
            AdHelper.loadBannerAd(this, bannerLayout);
            AdHelper.loadRewardedAd(this);
            AdHelper.loadSmallBannerAd(this);
        }

        // Only the string is kept here; the SearchView does not exist until onCreateOptionsMenu,
        // which applies it.
        if (savedInstanceState != null) {
            searchQuery = savedInstanceState.getString("search_query");
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        //Start audio service
        startService(audioIntent);
        bindService(audioIntent, audioConnection, Context.BIND_AUTO_CREATE);

        //Start download service
        startService(downloadIntent);
        bindService(downloadIntent, downloadConnection, Context.BIND_AUTO_CREATE);
    }

    //connection to audio service
    public final ServiceConnection audioConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds because ServiceAudio returns an AudioBinder from its bind call.
            ServiceAudio.AudioBinder audioBinder = (ServiceAudio.AudioBinder) service;
            audioService = audioBinder.getService();
            isAudioBound = true;

            // Playback may already be running from an earlier visit, so the views are synced as
            // soon as the service is known.
            updatePlayerState();

            if (isAudioBound) {
                playButton.setOnClickListener(view -> {
                    //handle button click
                    if (audioService.isPlaying || audioService.isLoading) {
                        audioService.pausePlayback();
                        updatePlayerState();
                    } else {
                        playSurah(audioService.ayat, false);
                    }
                });
            }

            showMiniPlayer();
            // The listener is set last, after the player views and click handler are ready.
            audioService.trackListener = ActivityTrack.this;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            isAudioBound = false;
        }
    };

    //connection to download service
    public final ServiceConnection downloadConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ServiceDownload.DownloadBinder downloadBinder = (ServiceDownload.DownloadBinder) service;
            downloadService = downloadBinder.getDownloadService();
            isDownloadBound = true;

            //set callback
            downloadService.callback = ActivityTrack.this;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            isDownloadBound = false;
        }
    };

    //when track begins to download
    public void showDownloadStart(int ayat) {
        CircularProgressIndicator downloadIndicator = findViewById(R.id.track_tv_downloading_indicator);
        MaterialTextView tvPercentage = findViewById(R.id.track_tv_downloading_progress);
        final ConstraintLayout progressBox = findViewById(R.id.track_download_audio_progress_frame);

        tvPercentage.setText("0%");
        downloadIndicator.setIndeterminate(false);
        runOnUiThread(() -> progressBox.setVisibility(View.VISIBLE));

        //Recycler
        surahAdapter.notifyItemChanged(ayat);
    }

    //function for handling6 click on play button
    public void playSurah(int ayat, boolean isShowDialog) {
        // When unbound, the service is started and bound again and the requested ayat is not
        // played; the connection callback only restores the player.
        if (isAudioBound) {
            // The dialog appears only when nothing is playing or loading and the caller asks for
            // it. Example: a call with isShowDialog true while paused shows the dialog; the same
            // call while playing starts the new ayat at once.
            if (audioService.isPlaying || audioService.isLoading || !isShowDialog) {
                audioService.playAyat(ayat, 0);
                showMiniPlayer();
            } else {
                // Inflated with no parent because the dialog, not this layout, becomes its
                // container.
                View view = getLayoutInflater().inflate(R.layout.view_my_dialog, null);
                MaterialTextView tvTitle = view.findViewById(R.id.dialog_title);
                MaterialTextView tvMessage = view.findViewById(R.id.dialog_message);

                tvTitle.setText(getString(R.string.audio_play_warning_title));
                tvMessage.setText(getString(R.string.audio_play_warning_message));

                MaterialButton btnPositive = view.findViewById(R.id.dialog_btn_positive);
                MaterialButton btnNeutral = view.findViewById(R.id.dialog_btn_neutral);

                //change btn text
                btnPositive.setText(getString(R.string.text_btn_continue));
                btnNeutral.setText(getString(R.string.text_btn_cancel));

                //iklan
                FrameLayout adLayout = view.findViewById(R.id.dialog_ad_layout);

                // secondaryAd is one view shared across dialogs and is added only when it exists.
                if (AppGlobals.secondaryAd != null) {
                    adLayout.addView(AppGlobals.secondaryAd);
                }

                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
                // Back and outside taps cannot close the dialog, so it closes only through the two
                // buttons, and each of them detaches the ad view.
                builder.setCancelable(false);
                builder.setView(view);
                AlertDialog dialog = builder.create();
                dialog.show();

                //dismiss on neutral button click
                btnNeutral.setOnClickListener(v -> {
                    // Cancelling detaches the shared ad view too, for the same reason given at the
                    // continue button.
                    adLayout.removeAllViews();
                    dialog.dismiss();
                });

                //proceed on positive button click
                btnPositive.setOnClickListener(v -> {
                    // Removing the ad view from the dialog's layout lets the same secondaryAd be
                    // added to the next dialog. A View that still has a parent cannot be added to
                    // another one.
                    adLayout.removeAllViews();
                    dialog.dismiss();

                    audioService.playAyat(ayat, 0);
                    showMiniPlayer();
                });
            }
        } else {
            startService(audioIntent);
            bindService(audioIntent, audioConnection, Context.BIND_AUTO_CREATE);
        }
    }

    //update player to match audio service state
    public void updatePlayerState() {
        // The three checks are independent. Paused sets the play icon, hides the spinner and shows
        // the paused text. Playing sets the pause icon and the now-playing text. Loading sets the
        // pause icon and shows the spinner but leaves the text as it was. If playing and loading
        // are both true, the loading block runs last, so the spinner ends visible.
        if (isAudioBound) {
            if (!audioService.isPlaying && !audioService.isLoading) {
                playButton.setImageResource(R.drawable.ic_baseline_play_circle_24);
                progressBar.setVisibility(View.GONE);

                // surahNames is indexed by getCurrentSurahIndex(), so the index must be inside the
                // list. An index out of range throws here.
                String nowPlaying = getString(R.string.audio_text_audio_paused) + "\n" + audioService.surahNames.get(audioService.getCurrentSurahIndex());
                nowPlayingText.setText(nowPlaying);
            }

            if (audioService.isPlaying) {
                playButton.setImageResource(R.drawable.ic_baseline_pause_circle_24);
                progressBar.setVisibility(View.GONE);

                String nowPlaying = getString(R.string.audio_text_now_playing) + "\n" + audioService.surahNames.get(audioService.getCurrentSurahIndex());
                nowPlayingText.setText(nowPlaying);
            }

            if (audioService.isLoading) {
                playButton.setImageResource(R.drawable.ic_baseline_pause_circle_24);
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    //Menampilkan mini player
    public final void showMiniPlayer() {
        ConstraintLayout miniPlayer = findViewById(R.id.track_layout_mini_player);

        // The mini player only ever slides in, and only while audio is active and getLastPlayFrom()
        // returns 0. Nothing here hides it again.
        if ((audioService.isLoading || audioService.isPlaying) && audioService.getLastPlayFrom() == 0) {
            // beginDelayedTransition on the parent makes the visibility change below slide up from
            // the bottom over 400 ms.
            Visibility slide = new Slide(Gravity.BOTTOM);
            slide.setDuration(400);
            slide.addTarget(miniPlayer);

            ViewGroup root = (ViewGroup) miniPlayer.getParent();
            TransitionManager.beginDelayedTransition(root, slide);

            miniPlayer.setVisibility(View.VISIBLE);
        }
    }

    //Menampilkan Snackbar
    public void showSnackbar(String text) {
        // The snackbar is attached to the coordinator layout found by this id.
        CoordinatorLayout layout = findViewById(R.id.coordinator_layout);
        Snackbar.make(layout, text, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with pauseAds in onPause. On the first resume the audio binding is usually not
        // connected yet, so this update does nothing, and the connection callback performs it
        // instead.
        AdHelper.resumeAds();
        updatePlayerState();

        AppCompatTextView textView = findViewById(R.id.toolbar_title);

        if (textView != null) {
            // The end drawable is set or cleared on every resume, so a premium change made
            // elsewhere shows when the user returns.
            if (getSharedPreferences("sp_premium_status", Context.MODE_PRIVATE).getBoolean("is_premium", false)) {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.my_ic_premium, 0);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }

    //app on pause
    @Override
    public void onPause() {
        AdHelper.pauseAds();
        super.onPause();
    }

    @Override
    public void onStop() {
        //Unbind Audio Service
        if (isAudioBound) {
            audioService.trackListener = null;
            unbindService(audioConnection);
            isAudioBound = false;
        }

        //Unbind Download Service
        if (isDownloadBound) {
            downloadService.callback = null;
            unbindService(downloadConnection);
            isDownloadBound = false;
        }

        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Releases the ads that AdHelper set up in onCreate.
        AdHelper.destroyAds();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_track, menu);

        MenuItem searchMenuItem = menu.findItem(R.id.menu_toolbar_track_search);
        searchView = (SearchView) searchMenuItem.getActionView();

        // Restores a saved, non-empty query. setQuery inside showSearchView submits before its
        // listener is installed on this first call, so the filter is applied here explicitly.
        // clearFocus then removes focus from the search field.
        if (searchQuery != null && !searchQuery.isEmpty()) {
            showSearchView(searchQuery);
            new SurahFilter(surahAdapter).filter(searchQuery);
            searchView.clearFocus();
        }

        return true;
    }

    /**
     * Expands the search item, sets the hint, fills in query and submits it, then installs the
     * listener that later submits use.
     */
    public final void showSearchView(String query) {
        MenuItem searchMenuItem = toolbar.getMenu().findItem(R.id.menu_toolbar_track_search);
        searchMenuItem.expandActionView();
        searchView = (SearchView) searchMenuItem.getActionView();

        searchView.setIconified(false);
        searchView.setQueryHint(getString(R.string.text_search_surah));
        searchView.setQuery(query, true);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                new SurahFilter(surahAdapter).filter(query);
                searchQuery = query;
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Typing is consumed without filtering, so the list changes only on submit.
                return true;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menu_toolbar_track_search) {
            // Reopens search with the last query. The result of the superclass call is still
            // returned.
            showSearchView(searchQuery);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // An open search is closed first and its query cleared, so it is not saved. The adapter's
        // current filter is not reset here.
        if (searchView != null && !searchView.isIconified()) {
            searchView.setIconified(true);
            searchQuery = "";
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Null and empty queries are not written, so a search cleared by back is not restored
        // after recreation.
        if (searchQuery != null && !searchQuery.isEmpty()) {
            outState.putString("search_query", searchQuery);
        }

        super.onSaveInstanceState(outState);
    }
}
