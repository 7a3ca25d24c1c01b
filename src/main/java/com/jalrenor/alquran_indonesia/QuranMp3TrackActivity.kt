/*
 * Shows the list of surah audio tracks and a mini player, and connects the screen to two services:
 * the audio player and QuranMp3ServiceDownload. onStart starts and binds both services, and onStop
 * unbinds them, guarded by the serviceBound and downloadServiceBound flags. Player state arrives
 * through onChanged, which reveals the mini player the first time audio is loading or playing and
 * refreshes it afterwards through updateMiniPlayer. The toolbar search narrows the TrackAdapter
 * with SurahFilter as the text changes.
 */
package com.jalrenor.alquran_indonesia

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.transition.Slide
import android.transition.TransitionManager
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdHelper
import app.common.util.SurahFilter
import app.quran.ui.DownloadCallbacks
import app.quran.ui.Mp3TrackClickListener
import app.quran.ui.Mp3TrackServiceConnection
import app.quran.ui.QuranData
import app.quran.ui.StateChangeListener
import app.quran.ui.TrackAdapter
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.divider.MaterialDividerItemDecoration

class QuranMp3TrackActivity : AppCompatActivity(), StateChangeListener,
    DownloadCallbacks {

    /**
     * Neither service field is assigned in this class, so reading one before it is set throws.
     */
    lateinit var quranMp3Service: QuranMp3Service
    lateinit var quranMp3ServiceDownload: QuranMp3ServiceDownload

    /**
     * This class only clears these flags; onStop unbinds each connection only when its flag is
     * true, because unbinding a connection that is not bound throws IllegalArgumentException.
     */
    var serviceBound = false
    @JvmField
    var downloadServiceBound = false
    /**
     * The two connections differ only in the second argument: 0 for the player and 1 for the
     * download service.
     */
    private val serviceConnection = Mp3TrackServiceConnection(this, 0)
    val downloadServiceConnection: Mp3TrackServiceConnection = Mp3TrackServiceConnection(this, 1)

    var isLoading = false
    var isPlaying = false
    var currentPosition: Int = 1
    /**
     * Starts at 1 so that surahNamesEnglish[currentSurah-1] is in range even before the first
     * onChanged.
     */
    private var currentSurah: Int = 1

    private var miniPlayerVisible: Boolean = false
    private lateinit var premiumLogo: ImageView

    // mini player
    private lateinit var miniPlayerContainer: ConstraintLayout
    private lateinit var miniPlayerTvNowPlaying: MaterialTextView
    private lateinit var miniPlayerPlayBtn: ImageView
    private lateinit var miniPlayerProgressIndicator: CircularProgressIndicator



    // search menu
    private lateinit var trackAdapter: TrackAdapter
    private lateinit var searchView: SearchView
    /**
     * Always empty, so each time the search item is chosen the query is reset to an empty text.
     */
    private val searchQuery: String = ""
    private lateinit var menuSearch: MenuItem



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.quran_mp3_track_activity)
        AdHelper.setSystemBarsBlack(this)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        premiumLogo = findViewById(R.id.toolbar_premium_logo)


        // Recycler View
        val trackRecyclerView: RecyclerView = findViewById(R.id.track_recycler_view)

        val trackLayoutManager = LinearLayoutManager(this)
        val dividerItemDecoration = MaterialDividerItemDecoration(this, trackLayoutManager.orientation)
        trackRecyclerView.layoutManager = trackLayoutManager
        trackRecyclerView.addItemDecoration(dividerItemDecoration)

        // Initialize Track adapter
        trackAdapter = TrackAdapter(this)
        trackRecyclerView.adapter = trackAdapter

        // scroll to the surah passed in by the caller
        val surahNumber =  intent.getIntExtra("surah_number", 0)
        if(surahNumber > 0){
            trackRecyclerView.postDelayed({
                trackRecyclerView.scrollToPosition(surahNumber - 1)
            }, 100)
        }



        // Banner AdMob
        if (AdHelper.isPremium(this) == false) {

            // Show My Own Ad
            var myAd: FrameLayout = findViewById(R.id.banner_ad_layout)
            // Only reached for non-premium users; this call and loadBannerAd below both receive
            // the same banner_ad_layout view.
            AdHelper.showMyAd(this, myAd)

            // Show Google Ads
            var bannerAdLayout: FrameLayout = findViewById(R.id.banner_ad_layout)
            AdHelper.loadBannerAd(this, bannerAdLayout)
        }
    }

    override fun onStart() {
        super.onStart()
        // Bind to Service Audio

        val serviceIntent = Intent(this, QuranMp3Service::class.java)

        // if is device android oreo or up, it will start foreground service
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 a service started with startForegroundService must call startForeground
            // soon afterwards, or the system stops it with an error.
            startForegroundService(serviceIntent)
        } else {
            startService(serviceIntent)
        }

        // Started before binding so the player keeps running after onStop unbinds; a started
        // service lives until it is stopped, not until its last client leaves.
        bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)


        // Load download service
        val serviceDownloadIntent = Intent(this, QuranMp3ServiceDownload::class.java)
        // Started with plain startService. This service enters the foreground only when a download
        // with downloadedAyahs 0 begins.
        startService(serviceDownloadIntent)
        // Bound after starting for the same reason; BIND_AUTO_CREATE creates the service if it is
        // not already running.
        bindService(serviceDownloadIntent, downloadServiceConnection, Context.BIND_AUTO_CREATE)
    }
    // Unbinding Service
    override fun onStop() {
        if (serviceBound) {
            //Unbind service
            unbindService(serviceConnection)
            serviceBound = false
        }

        if (downloadServiceBound){
            unbindService(downloadServiceConnection)
            downloadServiceBound = false
        }
        super.onStop()
    }
    override fun onDestroy() {
        AdHelper.destroyAds()
        super.onDestroy()
    }
    override fun onPause() {
        AdHelper.pauseAds()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        AdHelper.resumeAds()

        // Handle Premium Logo
        AdHelper.hideIfPremium(this, premiumLogo)
    }
    // implementing interface
    override fun onChanged(
        isLoading: Boolean, isPlaying: Boolean,
        currentPosition: Int, currentSurah: Int, favoriteIndex: Int, playFrom: Int, lyricIndex: Int) {
        // The state is stored before any view work so that updateMiniPlayer reads the new values.
        this.isLoading = isLoading
        this.isPlaying = isPlaying
        this.currentPosition = currentPosition

        // The surah now playing, 1-based.
        this.currentSurah = currentSurah

        // Once shown, the mini player is only refreshed and never hidden again in this class.
        if (this.miniPlayerVisible) {
            updateMiniPlayer()
        } else if (!this.miniPlayerVisible) {

            // The mini player appears only for loading or playing while the player service is
            // bound; a paused or stopped state, or an unbound service, leaves it hidden and its
            // view fields unassigned.
            if (isLoading || isPlaying) {
                if (!serviceBound) {
                    return
                }

                // Reference Mini Player Layout
                miniPlayerContainer = findViewById(R.id.mini_player_container)
                // The mini player views are looked up only here, so updateMiniPlayer must not run
                // before miniPlayerVisible becomes true, or the lateinit fields throw.
                miniPlayerTvNowPlaying = findViewById(R.id.mini_player_tv_now_playing)
                miniPlayerPlayBtn = findViewById(R.id.mini_player_btn_play)
                miniPlayerProgressIndicator = findViewById(R.id.mini_player_progressbar)

                // Show Mini Player with Animation
                val slide = Slide(Gravity.BOTTOM)
                slide.duration = 400
                slide.addTarget(miniPlayerContainer)
                // Animates the visibility change below as a 400 ms slide from the bottom, scoped
                // to the container's parent.
                TransitionManager.beginDelayedTransition(miniPlayerContainer.parent as ViewGroup, slide)
                miniPlayerContainer.visibility = View.VISIBLE

                // Setup mini player onclick listener
                // Button Play on click
                miniPlayerTvNowPlaying.setOnClickListener(Mp3TrackClickListener(this, 0))
                // The second argument tells the two listeners apart: 0 for the now-playing text, 1
                // for the play button.
                miniPlayerPlayBtn.setOnClickListener(Mp3TrackClickListener(this, 1))

                // Set before updateMiniPlayer so that later onChanged calls take the refresh
                // branch.
                this.miniPlayerVisible = true
                updateMiniPlayer()
            }
        }
    }

    // Update mini player data
    private fun updateMiniPlayer() {
        // Loading takes priority over playing: with isLoading and isPlaying both true, the spinner
        // still shows. Every branch indexes surahNamesEnglish with currentSurah-1, so currentSurah
        // must lie between 1 and the list's size.
        if (this.isLoading) {
            val message = getString(R.string.quran_mp3_now_playing) + "\n" + QuranData.surahNamesEnglish[currentSurah-1]
            miniPlayerTvNowPlaying.text = message

            miniPlayerProgressIndicator.visibility = View.VISIBLE
            miniPlayerPlayBtn.setImageResource(R.drawable.ic_baseline_pause_circle_filled_24)
        } else if (this.isPlaying) {
            val message = getString(R.string.quran_mp3_now_playing) + "\n" + QuranData.surahNamesEnglish[currentSurah-1]
            miniPlayerTvNowPlaying.text = message

            miniPlayerProgressIndicator.visibility = View.GONE
            miniPlayerPlayBtn.setImageResource(R.drawable.ic_baseline_pause_circle_filled_24)
        } else {
            // Neither loading nor playing counts as paused and shows the play icon.
            val message = getString(R.string.quran_mp3_paused) + "\n" + QuranData.surahNamesEnglish[currentSurah-1]
            miniPlayerTvNowPlaying.text = message

            miniPlayerProgressIndicator.visibility = View.GONE
            miniPlayerPlayBtn.setImageResource(R.drawable.ic_baseline_play_circle_filled_24)
        }
    }
    // Toolbar
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_toolbar_track, menu)

        // menuSearch and searchView are assigned only here, and onOptionsItemSelected uses both,
        // so the menu must be created before the search item is handled.
        menuSearch = menu.findItem(R.id.track_toolbar_menu_option_search)
        searchView = menuSearch.actionView as SearchView
        return super.onCreateOptionsMenu(menu)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.track_toolbar_menu_option_search -> {
                menuSearch.expandActionView()
                searchView.queryHint = this.getString(R.string.track_toolbar_menu_option_search)
                // On the first selection no listener is set yet, so this empty query filters
                // nothing; on later selections the listener from the previous selection runs with
                // the empty text. A new listener replaces the old one each time.
                searchView.setQuery(searchQuery, true)
                searchView.setOnQueryTextListener(object: SearchView.OnQueryTextListener {
                    // Submitting does nothing extra because filtering already happens on each text
                    // change; returning true keeps the default submit handling from running.
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        return true
                    }

                    // Keeps the surahs whose name holds the text (any case) and highlights it; an
                    // empty text lists all 114 again.
                    override fun onQueryTextChange(newText: String?): Boolean {
                        SurahFilter(trackAdapter).filter(newText)
                        return true
                    }
                })

                // Returning true tells SearchView the close was handled, so its default clearing
                // and collapsing do not run; the listener only logs.
                searchView.setOnCloseListener(SearchView.OnCloseListener {
                    Log.d("MYTEST: ", "OnBack Pressed Pertama")
                    true
                })
                true
            } else -> {
            // Every other item, including the home-up arrow, falls through to the default
            // handling.
            super.onOptionsItemSelected(item)
            }
        }
    }

}
