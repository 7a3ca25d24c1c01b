/*
 * Drives the audio player screen: it starts and binds the playback service, and turns the state
 * passed to onChanged into the now-playing text, the play, shuffle and repeat icons and a progress
 * indicator. It can also show the current surah's text as a list with the playing ayat
 * highlighted. onResume reloads the saved position and settings from the "sp_audio" preferences
 * and attaches the control listeners, while onStart and onStop pair the service start and bind
 * with the unbind. Lyrics flow from loadLyricOrLogo to loadLyric to scrollToAyat, all reading the
 * shared lastPlaySurah and lastPlayLyric fields. Toolbar items open a reciter dialog, a
 * lyric-settings sheet or other screens, and users who are not premium also get ads loaded.
 */
package com.jalrenor.alquran_indonesia

import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ads.AdHelper
import app.connection.ServiceConnectionHandler

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textview.MaterialTextView

import java.nio.charset.StandardCharsets

import kotlin.jvm.internal.Ref

import org.json.JSONObject

import com.google.android.material.divider.MaterialDividerItemDecoration

import app.quran.ui.AppGlobals
import app.quran.ui.BookmarkAdapter
import app.quran.ui.DialogButtonListener
import app.quran.ui.BannerDialogDismissListener
import app.quran.ui.LyricTypeListener
import app.quran.ui.PurchaseClickListener
import app.quran.ui.QoriCheckedListener
import app.quran.ui.QoriSaveListener
import app.quran.ui.QuranData
import app.quran.ui.QuranMp3ControlListener
import app.quran.ui.StateChangeListener
import app.quran.ui.ToggleCheckedListener

class QuranMp3Activity : AppCompatActivity(), StateChangeListener {

    @JvmField
    var isServiceBound = false

    /**
     * Lateinit, so it may be read only while isServiceBound is true; onBackPressed keeps to that
     * rule.
     */
    lateinit var quranMp3Service: QuranMp3Service

    lateinit var premiumLogo: ImageView
    lateinit var quranMp3Logo: ImageView
    lateinit var btnShowLyric: MaterialButton
    lateinit var tvNowPlaying: MaterialTextView
    lateinit var progressIndicator: CircularProgressIndicator
    lateinit var btnPlay: ImageView
    lateinit var btnPrev: ImageView
    lateinit var btnNext: ImageView
    lateinit var btnShuffle: ImageView
    lateinit var btnRepeat: ImageView

    /**
     * Assigned in onResume; the local of the same name in onCreate shadows it, so this field stays
     * unset until the first onResume.
     */
    lateinit var spAudio: SharedPreferences

    @JvmField
    var shuffleEnabled = false
    @JvmField
    var repeatEnabled = false
    @JvmField
    var isLoading = false
    @JvmField
    var isPlaying = false
    @JvmField
    var lastPlayAyat = 1 //last_play_ayat
    @JvmField
    var lastPlaySurah = 1
    /**
     * One-based ayat number that the lyric list follows; 1 makes onChanged reload the whole lyric
     * file, and any other value only moves the highlight.
     */
    var lastPlayLyric = 1
    @JvmField
    var lastPlaySurahFavorite = 0
    /**
     * Source of the current playback: 0 shows just the surah name, 1 adds the favorite line; any
     * other value leaves the now-playing text unchanged in onChanged.
     */
    @JvmField
    var lastPlayFrom = 0
    @JvmField
    var lyricEnabled = false
    /**
     * Used both as the JSON key read per ayat in loadLyric and as the radio choice in
     * showLyricSettings, which knows "arabic", "latin" and "translation".
     */
    @JvmField
    var lyricType = "arabic"

    lateinit var rvLyric: RecyclerView
    /**
     * Owned by this activity and handed once to adapterLyric, so loadLyric refills this same list
     * in place rather than replacing it.
     */
    lateinit var lyricData: ArrayList<String>
    lateinit var layoutManagerLyric: LinearLayoutManager
    lateinit var adapterLyric: BookmarkAdapter

    @JvmField
    val serviceConnection = ServiceConnectionHandler(3, this)

    /**
     * Copies every reported value into the fields first, because the text, icons and lyric steps
     * below read the fields, not the parameters.
     */
    override fun onChanged(
        _isLoading: Boolean,
        _isPlaying: Boolean,
        _lastPlayAyat: Int,
        _lastPlaySurah: Int,
        _lastPlaySurahFavorites: Int,
        _lastPlayFrom: Int,
        _lastPlayLyric: Int
    ) {
        isLoading = _isLoading
        isPlaying = _isPlaying
        lastPlayAyat = _lastPlayAyat
        lastPlaySurah = _lastPlaySurah
        lastPlaySurahFavorite = _lastPlaySurahFavorites
        lastPlayLyric = _lastPlayLyric
        lastPlayFrom = _lastPlayFrom

        // Only the loading state shows the progress bar. Playing also shows the pause icon, but
        // the bar stays hidden.
        var barVisibility = View.GONE
        // Loading takes priority over playing; both show the pause icon, so a tap during buffering
        // is treated as pausing, and only loading shows the bar.
        if (isLoading) {
            when (lastPlayFrom) {
                0 -> {
                    // lastPlaySurah is one-based, so surah 1 reads index 0 of surahNamesEnglish; a
                    // value of 0 would index out of range.
                    tvNowPlaying.text = getString(R.string.quran_mp3_now_playing) + "\n" +
                            QuranData.surahNamesEnglish[lastPlaySurah - 1]
                }
                1 -> {
                    tvNowPlaying.text = getString(R.string.quran_mp3_now_playing) + "\n" +
                            getString(R.string.quran_mp3_now_playing_favorite) + "\n" +
                            QuranData.surahNamesEnglish[lastPlaySurah - 1]
                }
            }
            btnPlay.setImageResource(R.drawable.ic_baseline_pause_circle_filled_24)
            barVisibility = View.VISIBLE
        } else if (isPlaying) {
            when (lastPlayFrom) {
                0 -> {
                    tvNowPlaying.text = getString(R.string.quran_mp3_now_playing) + "\n" +
                            QuranData.surahNamesEnglish[lastPlaySurah - 1]
                }
                1 -> {
                    tvNowPlaying.text = getString(R.string.quran_mp3_now_playing) + "\n" +
                            getString(R.string.quran_mp3_now_playing_favorite) + "\n" +
                            QuranData.surahNamesEnglish[lastPlaySurah - 1]
                }
            }
            btnPlay.setImageResource(R.drawable.ic_baseline_pause_circle_filled_24)
            barVisibility = View.GONE
        } else {
            when (lastPlayFrom) {
                0 -> {
                    tvNowPlaying.text = getString(R.string.quran_mp3_paused) + "\n" +
                            QuranData.surahNamesEnglish[lastPlaySurah - 1]
                }
                1 -> {
                    tvNowPlaying.text = getString(R.string.quran_mp3_paused) + "\n" +
                            getString(R.string.quran_mp3_now_playing_favorite) + "\n" +
                            QuranData.surahNamesEnglish[lastPlaySurah - 1]
                }
            }
            btnPlay.setImageResource(R.drawable.ic_baseline_play_circle_filled_24)
            barVisibility = View.GONE
        }

        progressIndicator.visibility = barVisibility


        //SHUFFLE
        if (shuffleEnabled) {
            // Shuffle and repeat icons come from fields set in onResume, not from the callback, so
            // they stay as loaded until those fields change.
            btnShuffle.setImageResource(R.drawable.ic_baseline_shuffle_on_24)
        } else {
            btnShuffle.setImageResource(R.drawable.ic_baseline_shuffle_24)
        }
        //REPEAT
        if (repeatEnabled) {
            btnRepeat.setImageResource(R.drawable.ic_baseline_repeat_on_24)
        } else {
            btnRepeat.setImageResource(R.drawable.ic_baseline_repeat_24)
        }
        //LYRIC
        if (lyricEnabled) {
            // Ayat 1 marks a new surah, so loadLyric rereads the file for lastPlaySurah; later
            // ayat reuse the loaded list and only move the highlight.
            if (lastPlayLyric == 1) {
                loadLyric(lyricType)
            } else {
                scrollToAyat(lastPlayLyric)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.quran_mp3_activity)
        AdHelper.setSystemBarsBlack(this)
        //toolbar
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        premiumLogo = findViewById(R.id.toolbar_premium_logo)
        quranMp3Logo = findViewById(R.id.quran_mp3_img_logo)
        btnShowLyric = findViewById(R.id.quran_mp3_btn_show_lyric)
        tvNowPlaying = findViewById(R.id.quran_mp3_tv_now_playing)
        btnPlay = findViewById(R.id.quran_mp3_btn_play)
        btnNext = findViewById(R.id.quran_mp3_btn_next)
        btnPrev = findViewById(R.id.quran_mp3_btn_prev)
        btnShuffle = findViewById(R.id.quran_mp3_btn_shuffle)
        btnRepeat = findViewById(R.id.quran_mp3_btn_repeat)
        progressIndicator = findViewById(R.id.quran_mp3_progress_indicator)
        rvLyric = findViewById(R.id.quran_mp3_rv_lyric)

        // Both scroll directions are refused, so the user cannot drag the lyric list; its position
        // is set only through scrollToAyat.
        layoutManagerLyric = object : LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }

            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        // Starts empty; the list stays blank until loadLyric fills it.
        lyricData = ArrayList()

        rvLyric.layoutManager = layoutManagerLyric
        rvLyric.addItemDecoration(
            MaterialDividerItemDecoration(
                rvLyric.context,
                layoutManagerLyric.orientation
            )
        )

        // The adapter keeps lyricData, so loadLyric's clear and add show up after its
        // notifyDataSetChanged call.
        adapterLyric = BookmarkAdapter(this, lyricData)
        rvLyric.adapter = adapterLyric

        //SHOW ADS
        if (!AdHelper.isPremium(this)) {
            // The same banner_ad_layout container is passed to both showMyAd and loadBannerAd.
            AdHelper.showMyAd(this, findViewById(R.id.banner_ad_layout))
            AdHelper.loadBannerAd(this, findViewById(R.id.banner_ad_layout))
            AdHelper.loadSmallBannerAd(this)
            AdHelper.loadRewardedAd(this)
        }

        //streaming popup
        val spAudio = getSharedPreferences("sp_audio", MODE_PRIVATE)
        // The key defaults to true, so the streaming notice appears on every launch until
        // something stores false under "is_first_time".
        if (spAudio.getBoolean("is_first_time", true)) {
            val dialogView =
                View.inflate(this, R.layout.view_dialog_general, null)
            val tvTitle =
                dialogView.findViewById<MaterialTextView>(R.id.dialog_title)
            val tvMessage =
                dialogView.findViewById<MaterialTextView>(R.id.dialog_message)
            tvTitle.text = getString(R.string.quran_mp3_message_streaming_title)
            tvMessage.text = getString(R.string.quran_mp3_message_streaming_message)
            val adLayout =
                dialogView.findViewById<FrameLayout>(R.id.dialog_banner_ad)
            val dialogAd: View? = AppGlobals.secondaryAd
            if (dialogAd != null) {
                // A View can have only one parent, and addView throws if it still has one, so the
                // shared ad view is detached from any earlier dialog first.
                if (dialogAd.parent != null) {
                    val parent = dialogAd.parent as ViewGroup
                    parent.removeView(dialogAd)
                }
                adLayout.addView(dialogAd)
            }
            val builder = MaterialAlertDialogBuilder(this)
            builder.setView(dialogView)
            // Not cancelable, so back and outside taps do nothing; only the OK button, with its
            // listener, can act on the dialog.
            builder.setCancelable(false)
            val dialog = builder.create()
            dialog.show()

            val btnPositive =
                dialogView.findViewById<MaterialButton>(R.id.dialog_btn_positive)
            val btnNegative =
                dialogView.findViewById<MaterialButton>(R.id.dialog_btn_negative)
            btnPositive.text = getString(R.string.btn_ok)
            btnNegative.text = getString(R.string.btn_cancel)
            btnNegative.visibility = View.GONE

            // btnNegative is hidden above, so this positive button is the only way out of the
            // notice.
            btnPositive.setOnClickListener(
                DialogButtonListener(
                    this,
                    adLayout,
                    dialog,
                    0
                )
            )
        }

        // Lets a caller go straight to the track list: with "activity_track", the surah number is
        // forwarded, defaulting to 0 when absent.
        val nextTarget = intent.getStringExtra("next_target")
        if (nextTarget != null) {
            if (nextTarget == "activity_track") {
                val surahNumber = intent.getIntExtra("surah_number", 0)
                val trackIntent = Intent(this, QuranMp3TrackActivity::class.java)
                trackIntent.putExtra("surah_number", surahNumber)
                trackIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(trackIntent)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_toolbar_quran_mp3, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the three navigation branches assign this val; every other branch returns early, so
        // the shared launch code at the end always has a target.
        val intent: Intent
        when (item.itemId) {
            R.id.quran_mp3_toolbar_menu_option_audio_favorite -> {
                intent = Intent(this, QuranMp3FavoriteActivity::class.java)
            }
            R.id.quran_mp3_toolbar_menu_option_lyric -> {
                showLyricSettings()
                return true
            }
            // The reciter dialog is built fresh on every selection, with one radio button per
            // edition id.
            R.id.quran_mp3_toolbar_menu_option_choose_qori -> {
                val qoriDialogView =
                    View.inflate(this, R.layout.quran_mp3_dialog_setting_qori, null)
                val qoriRadioGroup =
                    qoriDialogView.findViewById<RadioGroup>(R.id.quran_mp3_setting_qori_radio_group)
                val btnSave =
                    qoriDialogView.findViewById<MaterialButton>(R.id.quran_mp3_setting_qori_btn_save)
                val btnCancel =
                    qoriDialogView.findViewById<MaterialButton>(R.id.quran_mp3_setting_qori_btn_cancel)
                val qoriAdLayout =
                    qoriDialogView.findViewById<FrameLayout>(R.id.dialog_banner_ad)
                val dialogAd: View? = AppGlobals.secondaryAd
                if (dialogAd != null) {
                    if (dialogAd.parent != null) {
                        val parent = dialogAd.parent as ViewGroup
                        parent.removeView(dialogAd)
                    }
                    qoriAdLayout.addView(dialogAd)
                }
                val qoriList = QuranData.reciterNames
                val qoriListId = QuranData.reciterEditionIds
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                val spQori = getSharedPreferences("sp_qori", MODE_PRIVATE)
                // "ar.alafasy" is the fallback when no reciter has been saved.
                val qoriId = spQori.getString("qori_id", "ar.alafasy")

                val qoriItemSelected = Ref.ObjectRef<Any?>()
                // If the saved id matches no entry, no button is checked and qoriItemSelected
                // stays null.
                for (i in qoriListId.indices) {
                    val customRb = MaterialRadioButton(
                        this,
                        null
                    )
                    // The view id equals the list index, so a checked id maps straight to the same
                    // position in reciterNames and reciterEditionIds.
                    customRb.id = i //ID
                    customRb.layoutParams = layoutParams
                    // Right-to-left direction mirrors the row, placing the radio circle after the
                    // name.
                    customRb.layoutDirection = View.LAYOUT_DIRECTION_RTL
                    customRb.text = qoriList[i]
                    if (qoriId == qoriListId[i]) {
                        customRb.isChecked = true
                        qoriItemSelected.element = i
                    }
                    qoriRadioGroup.addView(customRb)
                }

                // The same Ref holder goes to both this listener and QoriSaveListener, so both
                // work on one shared selection seeded with the saved index.
                qoriRadioGroup.setOnCheckedChangeListener(QoriCheckedListener(qoriItemSelected))

                val qoriBuilder = MaterialAlertDialogBuilder(this)
                qoriBuilder.setView(qoriDialogView)

                val qoriDialog = qoriBuilder.create()
                qoriDialog.show()

                // Cancel goes through the banner-aware dismiss listener, which receives the ad
                // container along with the dialog.
                btnCancel.setOnClickListener(BannerDialogDismissListener(qoriAdLayout, qoriDialog, 3))
                btnSave.setOnClickListener(
                    QoriSaveListener(
                        spQori,
                        qoriListId,
                        qoriItemSelected,
                        qoriList,
                        qoriAdLayout,
                        qoriDialog,
                        this
                    )
                )
                return true
            }
            R.id.quran_mp3_toolbar_menu_option_track -> {
                intent = Intent(this, QuranMp3TrackActivity::class.java)
            }
            R.id.quran_mp3_toolbar_menu_option_track1 -> {
                intent = Intent(this, QuranMp3TrackActivity::class.java)
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        // Clear-top means that if the target activity is already in the stack, the activities
        // above it are finished rather than a second copy being stacked.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        return true
    }

    override fun onResume() {
        super.onResume()
        AdHelper.resumeAds()

        // Rereads all saved playback and lyric settings on each resume, so changes saved on other
        // screens show here before the next onChanged.
        spAudio = getSharedPreferences("sp_audio", MODE_PRIVATE)
        lastPlayAyat = spAudio.getInt("last_play_ayat", 1)
        lastPlaySurah = spAudio.getInt("last_play_surah", 1)
        lastPlayLyric = spAudio.getInt("last_play_lyric", 1)
        lastPlaySurahFavorite = spAudio.getInt("last_play_surah_favorite", 0)
        lastPlayFrom = spAudio.getInt("last_play_from", 0)
        lyricEnabled = spAudio.getBoolean("lyric_enable", false)
        // The default is non-null, so the !! only fails if a null string was stored under
        // "lyric_type".
        lyricType = spAudio.getString("lyric_type", "arabic")!!

        shuffleEnabled = spAudio.getBoolean("shuffle", false)
        repeatEnabled = spAudio.getBoolean("repeat", false)

        // Codes 0 to 5 pick the action in QuranMp3ControlListener: show lyric, play, next,
        // previous, shuffle and repeat, in that order.
        btnShowLyric.setOnClickListener(QuranMp3ControlListener(this, 0))
        btnPlay.setOnClickListener(QuranMp3ControlListener(this, 1))
        btnNext.setOnClickListener(QuranMp3ControlListener(this, 2))
        btnPrev.setOnClickListener(QuranMp3ControlListener(this, 3))
        btnShuffle.setOnClickListener(QuranMp3ControlListener(this, 4))
        btnRepeat.setOnClickListener(QuranMp3ControlListener(this, 5))

        AdHelper.hideIfPremium(this, premiumLogo)
    }

    override fun onPause() {
        AdHelper.pauseAds()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        val intent = Intent(this, QuranMp3Service::class.java)
        // From Android O onward, a service started from the background must be started as a
        // foreground service, hence the version split.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent)
        } else {
            startService(intent)
        }
        // The service is started as well as bound, so unbinding in onStop does not by itself end
        // it; it runs until it is stopped.
        bindService(
            intent,
            serviceConnection, BIND_AUTO_CREATE
        )
    }

    override fun onStop() {
        // Unbinding only when bound avoids the IllegalArgumentException that unbindService throws
        // for a connection that is not registered.
        if (isServiceBound) {
            unbindService(serviceConnection)
            isServiceBound = false
        }
        super.onStop()
    }

    override fun onBackPressed() {
        if (isServiceBound) {
            // Playback stays alive after leaving the screen; the service is stopped only when it
            // is neither loading nor playing.
            if (!isLoading && !isPlaying) {
                quranMp3Service.stopSelf()
            }
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        AdHelper.destroyAds()
        super.onDestroy()
    }

    fun loadLyricOrLogo(lyricLang: String, isEnable: Boolean) {

        if (isEnable) {
            // Enabled goes through loadLyric, which rereads the file and hides the logo; disabled
            // only swaps the visibility and leaves lyricData as it is.
            loadLyric(lyricLang)
        } else {
            quranMp3Logo.visibility = View.VISIBLE
            btnShowLyric.visibility = View.VISIBLE
            rvLyric.visibility = View.GONE
        }
    }

    fun loadLyric(lyricLang: String) {
        // The asset name follows the surah number, so surah 2 reads "surah2.json"; open throws if
        // no such asset exists.
        val fileName = "surah$lastPlaySurah.json"
        val inputStream = assets.open(fileName)
        // The buffer is sized from available(), and the read loop runs until end of stream or a
        // full buffer, each read going on where the last one stopped.
        val buffer = ByteArray(inputStream.available())
        var offset = 0
        var count = 0
        while (inputStream.read(buffer, offset, buffer.size - offset).also { count = it } > 0) {
            offset += count
        }
        inputStream.close()
        // Decodes the bytes as UTF-8, so the Arabic script in the file keeps its characters.
        val jsonString = String(buffer, StandardCharsets.UTF_8)
        lyricData.clear()
        // Expects an object with a "data" object holding an "ayat" array; each element must
        // contain lyricLang as a key, or getString throws.
        val jsonObject = JSONObject(jsonString)
        val jsonObjectData = jsonObject.getJSONObject("data")
        val jsonArray = jsonObjectData.getJSONArray("ayat")
        for (i in 0 until jsonArray.length()) {
            val jsonObjectAyat = jsonArray.getJSONObject(i)
            val lyricValue = jsonObjectAyat.getString(lyricLang)
            lyricData.add(lyricValue)
        }

        quranMp3Logo.visibility = View.GONE
        btnShowLyric.visibility = View.GONE
        rvLyric.visibility = View.VISIBLE

        // The adapter gets the text kind, so it can format rows by language.
        adapterLyric.extra = lyricLang

        adapterLyric.notifyDataSetChanged()
        // Restores the highlight on the current ayat after a reload, so a reload for a new surah
        // lands on ayat 1.
        scrollToAyat(lastPlayLyric)
    }

    fun scrollToAyat(ayatNumber: Int) {
        // Converts the one-based ayat to the zero-based adapter position, so ayat 5 becomes
        // position 4.
        rvLyric.scrollToPosition(ayatNumber - 1)
        rvLyric.post(
            Runnable {
                // Only the playing ayat stays highlighted.
                for (i in 0 until rvLyric.childCount) rvLyric.getChildAt(i).isSelected = false
                // This runs after the posted layout pass, when the scrolled-to row has a holder;
                // if it is not laid out, the lookup returns null and nothing is highlighted.
                val holder = rvLyric.findViewHolderForAdapterPosition(ayatNumber - 1)
                holder?.itemView?.isSelected = true
            }
        )
    }

    fun showLyricSettings() {
        val sheetView =
            View.inflate(this, R.layout.quran_mp3_bs_setting_lyric, null)
        val enabledToggle =
            sheetView.findViewById<SwitchMaterial>(R.id.quran_mp3_setting_lyric_switch_enable)
        val types = sheetView.findViewById<RadioGroup>(R.id.quran_mp3_setting_lyric_rb_group)
        val typeArab =
            sheetView.findViewById<RadioButton>(R.id.quran_mp3_setting_lyric_rb_option_arabic)
        val typeLatin =
            sheetView.findViewById<RadioButton>(R.id.quran_mp3_setting_lyric_rb_option_latin)
        val typeTranslation =
            sheetView.findViewById<RadioButton>(R.id.quran_mp3_setting_lyric_rb_option_translation)
        val btnCancel =
            sheetView.findViewById<MaterialButton>(R.id.quran_mp3_setting_lyric_btn_cancel)
        val btnSave =
            sheetView.findViewById<MaterialButton>(R.id.quran_mp3_setting_lyric_btn_save)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(sheetView)
        dialog.setDismissWithAnimation(true)
        // The dim is lowered to a quarter so the player and the preview stay visible behind the
        // sheet.
        dialog.window!!
            .setDimAmount(.25f)

        // Back and outside taps are ignored, so the sheet closes only through its own buttons.
        dialog.setCancelable(false)
        dialog.show()

        // The option buttons can be chosen only when lyrics are on; the toggle listener receives
        // them so it can change this as the switch moves.
        if (lyricEnabled) {
            enabledToggle.isChecked = true
            typeArab.isEnabled = true
            typeLatin.isEnabled = true
            typeTranslation.isEnabled = true
        } else {
            enabledToggle.isChecked = false
            typeArab.isEnabled = false
            typeLatin.isEnabled = false
            typeTranslation.isEnabled = false
        }

        // A saved type outside these three leaves no option checked.
        when (lyricType) {
            "arabic" -> typeArab.isChecked = true
            "latin" -> typeLatin.isChecked = true
            "translation" -> typeTranslation.isChecked = true
        }

        // Working copies of the saved settings, handed to the listeners so choices can change
        // without touching lyricEnabled and lyricType until saved.
        val enabledBool = Ref.BooleanRef()
        enabledBool.element = lyricEnabled
        val typeStringType = Ref.ObjectRef<Any?>()
        typeStringType.element = lyricType

        // The toggle listener gets the three options, the activity and both copies, so it can
        // enable the options and refresh the preview as it flips.
        enabledToggle.setOnCheckedChangeListener(
            ToggleCheckedListener(
                enabledBool,
                typeArab,
                typeLatin,
                typeTranslation,
                this,
                typeStringType
            )
        )

        types.setOnCheckedChangeListener(
            LyricTypeListener(
                typeStringType,
                this,
                enabledBool
            )
        )

        // Cancel closes the sheet without applying the working copies, and shows the saved state
        // again in place of the preview.
        btnCancel.setOnClickListener { dialog.dismiss(); loadLyricOrLogo(lyricType, lyricEnabled) }
        // Save passes the working copies and the sheet to PurchaseClickListener, which decides
        // what is stored.
        btnSave.setOnClickListener(
            PurchaseClickListener(this, enabledBool, typeStringType, dialog)
        )
    }
}
