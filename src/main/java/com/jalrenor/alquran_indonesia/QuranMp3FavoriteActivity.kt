/*
 * Lists the surahs marked as audio favorites and lets the user change them, while following the
 * state of QuranMp3Service to show a mini player. Favorites live in the "sp_favorite_audio"
 * preferences, with one key per surah number. loadFavorites rebuilds the sorted dataFavorite list
 * that ReadingListAdapter shows, and the toolbar add option opens a multi-choice dialog
 * pre-checked from that list. onStart starts and binds the service, and service state arrives
 * through onChanged, which reveals the mini player the first time something loads or plays and
 * refreshes it afterwards. Ads load only for non-premium users with a non-empty list, and they
 * follow the resume, pause and destroy steps of the activity.
 */
package com.jalrenor.alquran_indonesia

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView

import app.quran.ui.CancelClickListener
import app.quran.ui.ClearFavoritesListener
import app.quran.ui.FavoriteChoiceListener
import app.quran.ui.QuranData
import app.quran.ui.Mp3PlaybackClickListener
import app.quran.ui.ReadingListAdapter
import app.quran.ui.StateChangeListener

import app.ads.AdHelper

import app.connection.ServiceConnectionHandler

class QuranMp3FavoriteActivity : AppCompatActivity(), StateChangeListener {

    /**
     * Premium badge in the toolbar, passed to AdHelper.hideIfPremium on every resume.
     */
    lateinit var premiumLogo: ImageView

    /**
     * Guards both the unbind in onStop and the first showing of the mini player. onStop resets it
     * to false after unbinding.
     */
    var isBound:Boolean = false
    lateinit var quranMp3Service: QuranMp3Service
    @JvmField
    var isLoading = false
    @JvmField
    var isPlaying = false
    @JvmField
    var lastPlayAyat = 1
    var currentSurah = 1
    /**
     * Set to true once the mini player views are bound and shown, and never set back to false.
     */
    var miniPlayerVisible = false

    lateinit var miniPlayerContainer: ConstraintLayout
    lateinit var miniPlayerTvNowPlaying: MaterialTextView
    lateinit var miniPlayerPlayBtn: ImageView
    lateinit var miniPlayerProgressIndicator: CircularProgressIndicator

    lateinit var adapterFavorite: ReadingListAdapter
    /**
     * Holds 1-based surah numbers. It is handed to ReadingListAdapter at creation and afterwards
     * only cleared and refilled, never reassigned.
     */
    lateinit var dataFavorite: ArrayList<Int>
    lateinit var tvEmptyFavorite: MaterialTextView
    lateinit var rvFavorite: RecyclerView
    /**
     * One instance is reused by bindService and unbindService, which must receive the same
     * connection object.
     */
    val serviceConnection = ServiceConnectionHandler(4, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.quran_mp3_favorite_activity)
        AdHelper.setSystemBarsBlack(this@QuranMp3FavoriteActivity)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        premiumLogo = findViewById(R.id.toolbar_premium_logo)

        tvEmptyFavorite = findViewById(R.id.quran_mp3_favorite_empty)

        rvFavorite = findViewById(R.id.quran_mp3_favorite_recycler_view)
        val layoutManager = LinearLayoutManager(this)
        val dividerItemDecoration = MaterialDividerItemDecoration(
            this, layoutManager.orientation)

        rvFavorite.layoutManager = layoutManager
        rvFavorite.addItemDecoration(dividerItemDecoration)

        dataFavorite = arrayListOf()
        adapterFavorite = ReadingListAdapter(this , dataFavorite)

        loadFavorites()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_toolbar_quran_mp3_favorite, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when(item.itemId){


            R.id.quran_mp3_favorite_toolbar_menu_option_add -> {
                val cancelListener = CancelClickListener()

                val items: Array<CharSequence> = QuranData.surahNamesEnglish.toTypedArray<CharSequence>()
                // One slot per surah, where index y stands for surah y + 1.
                val listCurrentSelection = BooleanArray(114)
                listCurrentSelection.fill(false)
                // pre-check the surahs that are already favorites
                for( x in dataFavorite){
                    // Marks index x - 1 for each favorite x. For favorites [2, 114], slots 1 and
                    // 113 become true, and a number outside 1 to 114 marks nothing.
                    for( y in 0 .. 113){
                        if(x == y + 1){
                            listCurrentSelection[y] = true
                        }
                    }
                }

                // Both listeners receive this one editor, and edits made through it persist only
                // once apply or commit is called on it.
                val pref = getSharedPreferences("sp_favorite_audio", Context.MODE_PRIVATE)
                val editor = pref.edit()
                val listener = FavoriteChoiceListener(editor, this)

                val clearListener = ClearFavoritesListener(editor, this)

                // The dialog is not cancelable, so back presses and outside touches are ignored
                // and it closes only through Cancel or Save.
                val dialog = MaterialAlertDialogBuilder(this)
                    .setTitle(resources.getString(R.string.quran_mp3_favorite_dialog_add_title))
                    .setCancelable(false)
                    .setMultiChoiceItems(items, listCurrentSelection, listener)
                    .setNegativeButton(getString(R.string.btn_cancel), cancelListener)
                    .setPositiveButton(getString(R.string.btn_save), clearListener)
                    .create()

                dialog.show()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()

        val serviceIntent = Intent(this@QuranMp3FavoriteActivity, QuranMp3Service::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O, a service started this way must call startForeground soon
            // afterwards, or the system stops it with an error.
            startForegroundService(serviceIntent)
        } else {
            startService(serviceIntent)
        }

        // Because the service was also started, it keeps running after onStop unbinds.
        bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onStop() {
        // Unbinding a connection that is not bound throws IllegalArgumentException, so the flag is
        // checked first.
        if (isBound) {
            unbindService(serviceConnection)
            isBound = false
        }
        super.onStop()
    }

//     =============================================================================================
//     Playback state
//     =============================================================================================

    override fun onChanged(
        mIsLoading: Boolean,
        mIsPlaying: Boolean,
        mLastPlayAyat: Int,
        mCurrentSurah: Int,
        mFavoriteIndex: Int,
        mPlayFrom: Int,
        mLyricIndex: Int
    ) {
        // Only the first four values are kept. The favorite index, play-from value and lyric index
        // are ignored by this screen.
        isLoading = mIsLoading
        isPlaying = mIsPlaying
        lastPlayAyat = mLastPlayAyat
        currentSurah = mCurrentSurah

        // show Mini Player
        if(miniPlayerVisible){
            updateMiniPlayer()
        } else if( !miniPlayerVisible ){
            // The mini player appears only once something is loading or playing while bound; later
            // changes just refresh it. Its lateinit views are assigned only here, so
            // updateMiniPlayer must not run earlier.
            if(isLoading || isPlaying) {
                if (isBound) {

                    miniPlayerContainer = findViewById(R.id.mini_player_container)
                    miniPlayerTvNowPlaying = findViewById(R.id.mini_player_tv_now_playing)
                    miniPlayerPlayBtn = findViewById(R.id.mini_player_btn_play)
                    miniPlayerProgressIndicator = findViewById(R.id.mini_player_progressbar)

                    val slideTransition = Slide(Gravity.BOTTOM).apply {
                        duration = 400
                        addTarget(miniPlayerContainer)
                    }
                    // The transition begins before the visibility change, so the container slides
                    // up from the bottom over 400 ms instead of appearing at once.
                    TransitionManager.beginDelayedTransition(miniPlayerContainer.parent as ViewGroup, slideTransition)
                    miniPlayerContainer.visibility = View.VISIBLE

                    // The text opens the player; the button pauses, or plays again from the last
                    // ayat when stopped.
                    miniPlayerTvNowPlaying.setOnClickListener(Mp3PlaybackClickListener(this, 0))
                    miniPlayerPlayBtn.setOnClickListener(Mp3PlaybackClickListener(this, 1))

                    miniPlayerVisible = true
                    updateMiniPlayer()
                }
            }
        }
    }

//     =============================================================================================
//     Favorites
//     =============================================================================================

    fun loadFavorites(){

        // Clearing first makes a repeated call rebuild the list rather than append duplicates.
        dataFavorite.clear()

        val pref = getSharedPreferences("sp_favorite_audio", Context.MODE_PRIVATE)
        // Every key must be a decimal surah number, since toInt throws NumberFormatException for
        // any other key. The Boolean values are never read.
        val allEntries: Map<String, Boolean> = pref.all as Map<String, Boolean>

        for (entry in allEntries.entries) {
            dataFavorite.add(entry.key.toInt())
        }

        // The empty label and the list swap visibility here, and ads load only when at least one
        // favorite exists.
        if(allEntries.isNotEmpty()){
            tvEmptyFavorite.visibility = View.GONE
            rvFavorite.visibility = View.VISIBLE

            if(!AdHelper.isPremium(this)){
                AdHelper.showMyAd(this, findViewById<FrameLayout>(R.id.banner_ad_layout))
                AdHelper.loadBannerAd(this, findViewById<FrameLayout>(R.id.banner_ad_layout))
                AdHelper.loadSmallBannerAd(this)
            }
        } else {
            tvEmptyFavorite.visibility = View.VISIBLE
            rvFavorite.visibility = View.GONE
        }

        // The preference map carries no guaranteed order, so keys "36", "1" and "18" give [1, 18,
        // 36] after this sort. The sort runs before the adapter is notified.
        if(dataFavorite.size > 1){
            dataFavorite.sort()
        }

        rvFavorite.adapter = adapterFavorite
        // The adapter is attached again on every call, and the whole list is reported as inserted
        // from position 0.
        adapterFavorite.notifyItemRangeInserted(0, dataFavorite.size)
    }

//     =============================================================================================
//     Mini Player
//     =============================================================================================

    fun updateMiniPlayer(){

        // Update play button icon and mini player text Now Playing or Paused
        var btnPrimary = R.drawable.ic_baseline_pause_circle_filled_24
        // Only the stopped state switches the button to the play icon; loading and playing both
        // keep the pause icon.
        if(isLoading){
            // currentSurah is 1-based, while surahNamesEnglish is indexed from 0.
            val tempPlaying = "${getString(R.string.quran_mp3_now_playing)}\n${QuranData.surahNamesEnglish[currentSurah -1]}"
            miniPlayerTvNowPlaying.text = tempPlaying
            miniPlayerProgressIndicator.visibility = View.VISIBLE
        } else {
            if(isPlaying){
                val tempPlaying = "${getString(R.string.quran_mp3_now_playing)}\n${QuranData.surahNamesEnglish[currentSurah -1]}"
                miniPlayerTvNowPlaying.text = tempPlaying
                miniPlayerProgressIndicator.visibility = View.GONE

            } else {
                // Stopped example: with currentSurah 18, the text shows the paused label above
                // entry 17 of surahNamesEnglish, and the button switches to the play icon.
                val tempPlaying = "${getString(R.string.quran_mp3_paused)}\n${QuranData.surahNamesEnglish[currentSurah -1]}"
                miniPlayerTvNowPlaying.text = tempPlaying
                miniPlayerProgressIndicator.visibility = View.GONE

                btnPrimary = R.drawable.ic_baseline_play_circle_filled_24
            }
        }

        miniPlayerPlayBtn.setImageResource(btnPrimary)
    }

    override fun onResume() {
        super.onResume()
        // This is checked on every resume, so a change in premium status shows once the activity
        // returns to the foreground.
        AdHelper.hideIfPremium(this, premiumLogo)
        AdHelper.resumeAds()
    }

    override fun onPause() {
        // Ads pause before the superclass call, and in onDestroy they are destroyed before the
        // activity is.
        AdHelper.pauseAds()
        super.onPause()
    }

    override fun onDestroy() {
        AdHelper.destroyAds()
        super.onDestroy()
    }
}
