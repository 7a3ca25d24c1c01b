/*
 * Carries out popup menu picks, with itemType choosing the adapter and what extraInt means. Type 0
 * is the bookmark list and type 1 the audio favorites list, and in both extraInt is an adapter
 * position. Any other value is the track list, where extraInt is a surah number. For types 0 and 1
 * the delete item opens a confirm dialog that cannot be cancelled and leaves the deleting to
 * BookmarkDeleteListener or FavoriteRemoveListener. The track list writes favorites straight to
 * the sp_favorite_audio preferences or starts a surah download through the activity's download
 * service. Every branch returns true, so the pick is reported as handled even when its id matches
 * nothing.
 */
package app.quran.ui

import com.jalrenor.alquran_indonesia.QuranMp3ServiceDownload
import com.jalrenor.alquran_indonesia.QuranMp3TrackActivity
import com.jalrenor.alquran_indonesia.R

/**
 * The adapter is held as a plain RecyclerView.Adapter and cast to the concrete type in each
 * branch, so itemType must match the adapter passed in.
 */
class QuranMenuItemListener(
    parentObject: androidx.recyclerview.widget.RecyclerView.Adapter<*>,
    extraInt: Int,
    itemType: Int,

) : android.widget.PopupMenu.OnMenuItemClickListener {
    val extraInt: Int
    val `object`: androidx.recyclerview.widget.RecyclerView.Adapter<*>
    val itemType: Int

    init {
        this.`object` = parentObject
        this.extraInt = extraInt
        this.itemType = itemType
    }

    /**
     * The type 0 and type 1 dialogs are built the same way. Each inflates view_dialog_general,
     * fills the title, message and button texts from resources, moves in the ad, then shows.
     */
    override fun onMenuItemClick(item: android.view.MenuItem): Boolean {
        when (this.itemType) {
            0 -> {
                val bookmarkAdapter: BookmarkAdapter =
                    this.`object` as BookmarkAdapter
                val deleteItemId: Int =
                    R.id.menu_item_bookmark_delete
                // Other bookmark menu items have no action here.
                if (item.getItemId() ==
                            deleteItemId
                ) {
                    // The bookmark adapter's context hosts the dialog, so it must be a context
                    // that can show one, as an Activity can.
                    val activity: android.content.Context = bookmarkAdapter.context
                    val dialogView: android.view.View =
                        android.view.View.inflate(
                            activity, R.layout.view_dialog_general,
                            null
                        )
                    val titleView: com.google.android.material.textview.MaterialTextView =
                        dialogView
                            .findViewById<com.google.android.material.textview.MaterialTextView>(R.id.dialog_title)
                    val messageView: com.google.android.material.textview.MaterialTextView =
                        dialogView
                            .findViewById<com.google.android.material.textview.MaterialTextView>(R.id.dialog_message)
                    val noButton: com.google.android.material.button.MaterialButton =
                        dialogView
                            .findViewById<com.google.android.material.button.MaterialButton>(R.id.dialog_btn_negative)
                    val yesButton: com.google.android.material.button.MaterialButton =
                        dialogView
                            .findViewById<com.google.android.material.button.MaterialButton>(R.id.dialog_btn_positive)
                    var resources: android.content.res.Resources = activity.resources
                    var title: String =
                        resources.getString(R.string.main_bookmark_dialog_item_delete_title)
                    titleView
                        .text = title
                    var resources3: android.content.res.Resources = activity.resources
                    var message: String =
                        resources3.getString(R.string.main_bookmark_dialog_item_delete_message)
                    messageView
                        .text = message
                    var resources5: android.content.res.Resources = activity.resources
                    var noText: String = resources5.getString(R.string.btn_no)
                    noButton
                        .text = noText
                    var resources7: android.content.res.Resources = activity.resources
                    var yesText: String = resources7.getString(R.string.btn_yes)
                    yesButton
                        .text = yesText
                    val bannerAdContainer: android.widget.FrameLayout =
                        dialogView.findViewById<android.widget.FrameLayout>(R.id.dialog_banner_ad)
                    val secondaryAd: android.view.View? =
                        AppGlobals.secondaryAd
                    // The shared ad view can sit in only one parent, and addView would throw
                    // IllegalStateException otherwise. So it is removed from its current one,
                    // which may be another dialog's container, before being added to this banner
                    // container.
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
                        com.google.android.material.dialog.MaterialAlertDialogBuilder(activity)
                    val alertDialogBuilder: com.google.android.material.dialog.MaterialAlertDialogBuilder =
                        dialogBuilder
                    alertDialogBuilder.setView(dialogView)
                    // Not cancelable, so back press and outside touches do not close it.
                    alertDialogBuilder.setCancelable(false)
                    val dialog: androidx.appcompat.app.AlertDialog =
                        dialogBuilder.create()
                    dialog.show()
                    noButton
                        .setOnClickListener(
                            BannerDialogDismissListener(bannerAdContainer, dialog, 0)
                        )
                    // BookmarkDeleteListener receives the adapter and the position captured when
                    // the popup was built, together with the dialog and its banner container.
                    yesButton.setOnClickListener(
                        BookmarkDeleteListener(
                            bannerAdContainer, dialog,
                            bookmarkAdapter, this.extraInt
                        )
                    )
                }
                return true
            }

            1 -> {
                val readingListAdapter: ReadingListAdapter =
                    this.`object` as ReadingListAdapter
                val deleteItemId: Int = R.id.item_delete
                // Only the delete item is handled, and the key below is read only for it.
                if (item.getItemId() == deleteItemId) {
                    // Favorites are keyed by the surah number as a decimal string, the same form
                    // the track branch writes. If position 3 holds surah 36, the key is "36".
                    // numbers must have an entry at extraInt.
                    val surahNumber: String =
                        (readingListAdapter.numbers
                            .get(this.extraInt) as Number).toInt().toString()
                    // The dialog is built on the adapter's source cast to Context. A source that
                    // is not a Context throws ClassCastException here.
                    val activity: android.content.Context =
                        readingListAdapter.source as android.content.Context
                    // The editor is only handed to FavoriteRemoveListener; nothing is changed at
                    // this point.
                    val editor: android.content.SharedPreferences.Editor =
                        activity
                            .getSharedPreferences("sp_favorite_audio", android.content.Context.MODE_PRIVATE)
                            .edit()
                    val dialogView: android.view.View =
                        android.view.View.inflate(
                            activity, R.layout.view_dialog_general,
                            null
                        )
                    val titleView: com.google.android.material.textview.MaterialTextView =
                        dialogView
                            .findViewById<com.google.android.material.textview.MaterialTextView>(R.id.dialog_title)
                    val messageView: com.google.android.material.textview.MaterialTextView =
                        dialogView
                            .findViewById<com.google.android.material.textview.MaterialTextView>(R.id.dialog_message)
                    var title: String? =
                        activity.getString(R.string.quran_mp3_favorite_dialog_delete_title)
                    titleView
                        .text = title
                    var message: String? =
                        activity.getString(R.string.quran_mp3_favorite_dialog_delete_message)
                    messageView
                        .text = message
                    val yesButton: com.google.android.material.button.MaterialButton =
                        dialogView
                            .findViewById<com.google.android.material.button.MaterialButton>(R.id.dialog_btn_positive)
                    val noButton: com.google.android.material.button.MaterialButton =
                        dialogView
                            .findViewById<com.google.android.material.button.MaterialButton>(R.id.dialog_btn_negative)
                    var yesText: String? = activity.getString(R.string.btn_yes)
                    yesButton
                        .text = yesText
                    var noText: String? = activity.getString(R.string.btn_no)
                    noButton
                        .text = noText
                    val bannerAdContainer: android.widget.FrameLayout =
                        dialogView.findViewById<android.widget.FrameLayout>(R.id.dialog_banner_ad)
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
                        bannerAdContainer
                            .addView(
                                AppGlobals.secondaryAd
                            )
                    }
                    val dialogBuilder: com.google.android.material.dialog.MaterialAlertDialogBuilder =
                        com.google.android.material.dialog.MaterialAlertDialogBuilder(activity)
                    val alertDialogBuilder: com.google.android.material.dialog.MaterialAlertDialogBuilder =
                        dialogBuilder
                    alertDialogBuilder.setView(dialogView)
                    // As with the bookmark dialog, back press and outside touches do not close it.
                    alertDialogBuilder.setCancelable(false)
                    val dialog: androidx.appcompat.app.AlertDialog =
                        dialogBuilder.create()
                    // Button listeners are attached after show(). No click can arrive before this
                    // method returns on the main thread.
                    dialog.show()
                    noButton
                        .setOnClickListener(
                            BannerDialogDismissListener(bannerAdContainer, dialog, 4)
                        )
                    // FavoriteRemoveListener gets both the preferences key and the list position,
                    // along with the editor, adapter, dialog and banner container.
                    yesButton.setOnClickListener(
                        FavoriteRemoveListener(
                            editor, surahNumber, readingListAdapter,
                            this.extraInt, bannerAdContainer, dialog
                        )
                    )
                }
                return true
            }

            else -> {
                val trackAdapter: TrackAdapter =
                    this.`object` as TrackAdapter
                // Unlike the other two branches, this one acts on two item ids.
                val itemId: Int = item.getItemId()
                val activity: android.content.Context = trackAdapter.context
                // Item ids other than these two fall through with no action.
                when (itemId) {
                    R.id.menu_item_add_to_favorite -> {
                        val editor: android.content.SharedPreferences.Editor =
                            activity
                                .getSharedPreferences("sp_favorite_audio", android.content.Context.MODE_PRIVATE)
                                .edit()
                        // The surah number is both key and value, so surah 18 becomes key "18"
                        // with value 18. Adding it again overwrites that key rather than creating
                        // a duplicate. apply() writes in the background, and the toast shows
                        // without waiting for it.
                        editor
                            .putInt(this.extraInt.toString(), this.extraInt)
                        editor.apply()
                        android.widget.Toast
                            .makeText(
                                activity, activity
                                    .getString(R.string.message_success),
                                android.widget.Toast.LENGTH_SHORT
                            )
                            .show()
                    }

                    R.id.menu_item_download_audio -> {
                        val quranMp3TrackActivity: QuranMp3TrackActivity =
                            activity as QuranMp3TrackActivity
                        if (quranMp3TrackActivity.downloadServiceBound) {
                            val downloadService: QuranMp3ServiceDownload =
                                quranMp3TrackActivity.quranMp3ServiceDownload
                            // One download at a time: while the service reports downloading, the
                            // pick only shows a long snackbar on the coordinator layout and starts
                            // nothing.
                            if (downloadService.downloading) {
                                com.google.android.material.snackbar.Snackbar
                                    .make(
                                        quranMp3TrackActivity
                                            .findViewById<androidx.coordinatorlayout.widget
                                                .CoordinatorLayout>(R.id.coordinator_layout),
                                        quranMp3TrackActivity.getString(
                                            R.string
                                                .quran_mp3_track_message_wait_previous_download_finish
                                        ),
                                        com.google.android.material.snackbar.Snackbar.LENGTH_LONG
                                    )
                                    .show()
                            } else {
                                // Index extraInt - 1 holds where surah extraInt starts and index
                                // extraInt where the next one starts, so the last ayah is one
                                // before that. If entries 1 and 2 were 10 and 20, surah 2 would
                                // cover 10 through 19. The list needs at least extraInt + 1
                                // entries.
                                val surahStartAyahIndex: ArrayList<*> =
                                    QuranData.surahStartAyahIndex
                                val firstAyah: Int = (surahStartAyahIndex.get(this.extraInt - 1)
                                        as Number).toInt()
                                val lastAyah: Int =
                                    (surahStartAyahIndex.get(this.extraInt) as Number).toInt() - 1
                                // startDownload is called on the service the activity stored when
                                // it bound, with the surah number and the inclusive range just
                                // computed.
                                quranMp3TrackActivity.quranMp3ServiceDownload.startDownload(
                                    this.extraInt, firstAyah, lastAyah, 0
                                )
                            }
                        } else {
                            // No download starts on this tap: the service is only started and
                            // bound. The pick has to be made again once Mp3TrackServiceConnection
                            // reports the binding through downloadServiceBound. Starting it before
                            // binding keeps it running after an unbind, until it is stopped.
                            val intent: android.content.Intent =
                                android.content.Intent(
                                    quranMp3TrackActivity,
                                    QuranMp3ServiceDownload::class.java
                                )
                            quranMp3TrackActivity
                                .startService(intent)
                            quranMp3TrackActivity
                                .bindService(
                                    intent, quranMp3TrackActivity
                                        .downloadServiceConnection,
                                    android.content.Context.BIND_AUTO_CREATE
                                )
                        }
                    }
                }
                return true
            }
        }
    }
}
