package app.quran.ui

import com.jalrenor.alquran_indonesia.QuranMp3Activity
import com.jalrenor.alquran_indonesia.QuranMp3TrackActivity
import com.jalrenor.alquran_indonesia.R

/**
 * listenerType 0 returns to QuranMp3Activity, 1 toggles playback, and any other value offers to
 * cancel a download.
 */
class Mp3TrackClickListener(activity: QuranMp3TrackActivity, listenerType: Int) :
    android.view.View.OnClickListener {
    val activity: QuranMp3TrackActivity
    val listenerType: Int

    init {
        this.activity = activity
        this.listenerType = listenerType
    }

    override fun onClick(v: android.view.View) {
        when (this.listenerType) {
            0 -> {
                com.jalrenor.alquran_indonesia.QuranMp3TrackActivity
                    .INIT_MARKER
                val intent: android.content.Intent =
                    android.content.Intent(
                        this.activity,
                        QuranMp3Activity::class.java
                    )
                // CLEAR_TOP reuses an existing QuranMp3Activity in the task and drops the
                // activities above it.
                intent.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP)
                this.activity.startActivity(intent)
            }

            1 -> {
                com.jalrenor.alquran_indonesia.QuranMp3TrackActivity
                    .INIT_MARKER
                // Playback starts only when the activity is neither loading nor playing. A tap
                // during loading therefore goes to pausePlayback.
                if (!this.activity.isLoading && !this.activity
                        .isPlaying
                ) {
                    // Playback starts from activity.currentPosition.
                    this.activity.quranMp3Service
                        .playAyat(
                            this.activity.currentPosition, 0 as Int
                        )
                } else {
                    this.activity.quranMp3Service.pausePlayback()
                }
            }

            else -> {
                com.jalrenor.alquran_indonesia.QuranMp3TrackActivity
                    .INIT_MARKER
                // The cancel dialog appears only while the download service is bound; otherwise
                // the click does nothing.
                if (this.activity.downloadServiceBound) {
                    val inflate: android.view.View =
                        android.view.View.inflate(
                            this.activity,
                            R.layout.view_dialog_general,
                            null
                        )
                    val textView: com.google.android.material.textview.MaterialTextView =
                        inflate
                            .findViewById<com.google.android.material.textview.MaterialTextView>(R.id.dialog_title)
                    val textView2: com.google.android.material.textview.MaterialTextView =
                        inflate
                            .findViewById<com.google.android.material.textview.MaterialTextView>(R.id.dialog_message)
                    val button: com.google.android.material.button.MaterialButton =
                        inflate
                            .findViewById<com.google.android.material.button.MaterialButton>(R.id.dialog_btn_positive)
                    val button2: com.google.android.material.button.MaterialButton =
                        inflate
                            .findViewById<com.google.android.material.button.MaterialButton>(R.id.dialog_btn_negative)
                    var string: String? =
                        this.activity.getString(
                            R.string
                                .quran_mp3_track_message_cancel_download_title
                        )
                    textView
                        .text = string
                    var string2: String? =
                        this.activity.getString(
                            R.string
                                .quran_mp3_track_message_cancel_download_message
                        )
                    textView2
                        .text = string2
                    var string3: String? = this.activity.getString(R.string.btn_yes)
                    button
                        .text = string3
                    var string4: String? = this.activity.getString(R.string.btn_no)
                    button2
                        .text = string4
                    val frameLayout: android.widget.FrameLayout =
                        inflate.findViewById<android.widget.FrameLayout>(R.id.dialog_banner_ad)
                    // The shared view is detached from any previous parent before addView, which
                    // throws if a parent is still set.
                    val secondaryAd: android.view.View? =
                        AppGlobals.secondaryAd
                    if (secondaryAd != null) {
                        val parent: android.view.ViewParent? = secondaryAd.parent
                        if (parent != null) {
                            val parent2: android.view.ViewParent? =
                                AppGlobals.secondaryAd!!
                                    .parent
                            val viewGroup: android.view.ViewGroup =
                                parent2 as android.view.ViewGroup
                            viewGroup
                                .removeView(
                                    AppGlobals.secondaryAd
                                )
                        }
                        frameLayout
                            .addView(
                                AppGlobals.secondaryAd
                            )
                    }
                    val materialAlertDialog: com.google.android.material.dialog.MaterialAlertDialogBuilder =
                        com.google.android.material.dialog.MaterialAlertDialogBuilder(this.activity)
                    val alertDialogBuilder: com.google.android.material.dialog.MaterialAlertDialogBuilder =
                        materialAlertDialog
                    alertDialogBuilder.setView(inflate)
                    alertDialogBuilder.setCancelable(false)
                    val materialAlertDialog2: androidx.appcompat.app.AlertDialog =
                        materialAlertDialog.create()
                    materialAlertDialog2.show()
                    button2
                        .setOnClickListener(
                            DialogDismissListener2(frameLayout, materialAlertDialog2, 5 as Int)
                        )
                    // Cancelling is reached only through the positive button; the negative one
                    // just closes the dialog.
                    button.setOnClickListener(
                        DialogButtonListener(
                            this.activity,
                            frameLayout,
                            materialAlertDialog2,
                            1 as Int
                        )
                    )
                }
            }
        }
    }
}
