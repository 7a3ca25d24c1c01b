/*
 * Handles taps on the MP3 track screen, with listenerType choosing the action: 0 goes back to
 * QuranMp3Activity, 1 plays or pauses through the activity's quranMp3Service, and any other value
 * asks the user to confirm cancelling a download. Each branch reads state held on
 * QuranMp3TrackActivity, such as isLoading, isPlaying, currentPosition and downloadServiceBound.
 * Mp3TrackServiceConnection sets and clears downloadServiceBound. The confirm dialog borrows the
 * shared AppGlobals.secondaryAd view and hands the dialog and its banner container to the two
 * button listeners.
 */
package app.quran.ui

import com.jalrenor.alquran_indonesia.QuranMp3Activity
import com.jalrenor.alquran_indonesia.QuranMp3TrackActivity
import com.jalrenor.alquran_indonesia.R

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
            // FLAG_ACTIVITY_CLEAR_TOP means that if QuranMp3Activity is already in this task, the
            // activities above it, this one included, are closed rather than a second copy being
            // stacked on top.
            0 -> {
                val intent: android.content.Intent =
                    android.content.Intent(
                        this.activity,
                        QuranMp3Activity::class.java
                    )
                intent.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP)
                this.activity.startActivity(intent)
            }

            1 -> {
                // Playback starts at the activity's currentPosition only when it is neither
                // loading nor playing. In every other state, including while a track is still
                // loading, the tap calls pausePlayback instead of issuing another playAyat.
                if (!this.activity.isLoading && !this.activity
                        .isPlaying
                ) {
                    this.activity.quranMp3Service
                        .playAyat(
                            this.activity.currentPosition, 0
                        )
                } else {
                    this.activity.quranMp3Service.pausePlayback()
                }
            }

            else -> {
                // When the download service is not bound, this tap does nothing at all.
                if (this.activity.downloadServiceBound) {
                    val dialogView: android.view.View =
                        android.view.View.inflate(
                            this.activity,
                            R.layout.view_dialog_general,
                            null
                        )
                    val titleView: com.google.android.material.textview.MaterialTextView =
                        dialogView
                            .findViewById<com.google.android.material.textview.MaterialTextView>(R.id.dialog_title)
                    val messageView: com.google.android.material.textview.MaterialTextView =
                        dialogView
                            .findViewById<com.google.android.material.textview.MaterialTextView>(R.id.dialog_message)
                    val yesButton: com.google.android.material.button.MaterialButton =
                        dialogView
                            .findViewById<com.google.android.material.button.MaterialButton>(R.id.dialog_btn_positive)
                    val noButton: com.google.android.material.button.MaterialButton =
                        dialogView
                            .findViewById<com.google.android.material.button.MaterialButton>(R.id.dialog_btn_negative)
                    var title: String? =
                        this.activity.getString(
                            R.string
                                .quran_mp3_track_message_cancel_download_title
                        )
                    titleView
                        .text = title
                    var message: String? =
                        this.activity.getString(
                            R.string
                                .quran_mp3_track_message_cancel_download_message
                        )
                    messageView
                        .text = message
                    var yesText: String? = this.activity.getString(R.string.btn_yes)
                    yesButton
                        .text = yesText
                    var noText: String? = this.activity.getString(R.string.btn_no)
                    noButton
                        .text = noText
                    val bannerAdContainer: android.widget.FrameLayout =
                        dialogView.findViewById<android.widget.FrameLayout>(R.id.dialog_banner_ad)
                    val secondaryAd: android.view.View? =
                        AppGlobals.secondaryAd
                    // secondaryAd is one View shared by several dialogs. Android gives a view at
                    // most one parent, and addView throws IllegalStateException if it still has
                    // one. So it is detached from its last container, for example an earlier
                    // dialog's banner, before being added here.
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
                        bannerAdContainer
                            .addView(
                                AppGlobals.secondaryAd
                            )
                    }
                    val dialogBuilder: com.google.android.material.dialog.MaterialAlertDialogBuilder =
                        com.google.android.material.dialog.MaterialAlertDialogBuilder(this.activity)
                    val alertDialogBuilder: com.google.android.material.dialog.MaterialAlertDialogBuilder =
                        dialogBuilder
                    alertDialogBuilder.setView(dialogView)
                    // Back press and touches outside do not dismiss this dialog. Both buttons get
                    // the dialog and the banner container so their listeners can act on them.
                    alertDialogBuilder.setCancelable(false)
                    val dialog: androidx.appcompat.app.AlertDialog =
                        dialogBuilder.create()
                    dialog.show()
                    // The button listeners are attached after show(). No click can arrive before
                    // this handler returns on the main thread, so none is missed.
                    noButton
                        .setOnClickListener(
                            BannerDialogDismissListener(bannerAdContainer, dialog, 5)
                        )
                    yesButton.setOnClickListener(
                        DialogButtonListener(
                            this.activity,
                            bannerAdContainer,
                            dialog,
                            1
                        )
                    )
                }
            }
        }
    }
}
