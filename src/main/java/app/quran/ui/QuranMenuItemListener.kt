package app.quran.ui

import com.jalrenor.alquran_indonesia.QuranMp3ServiceDownload
import com.jalrenor.alquran_indonesia.QuranMp3TrackActivity
import com.jalrenor.alquran_indonesia.R

/**
 * itemType selects the adapter type `object` is cast to and how extraInt is read. For 0 it is a
 * bookmark position, for 1 a reading-list position, and for any other value a surah number from a
 * track adapter.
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

    override fun onMenuItemClick(item: android.view.MenuItem): Boolean {
        when (this.itemType) {
            0 -> {
                val bookmarkAdapter: BookmarkAdapter =
                    this.`object` as BookmarkAdapter
                val menu_item_bookmark_delete: Int =
                    R.id.menu_item_bookmark_delete
                // Only the delete item acts; any other item is still reported as handled.
                if (item.getItemId() ==
                            menu_item_bookmark_delete
                ) {
                    val activity: android.content.Context = bookmarkAdapter.context
                    val inflate: android.view.View =
                        android.view.View.inflate(
                            activity, R.layout.view_dialog_general,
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
                            .findViewById<com.google.android.material.button.MaterialButton>(R.id.dialog_btn_negative)
                    val button2: com.google.android.material.button.MaterialButton =
                        inflate
                            .findViewById<com.google.android.material.button.MaterialButton>(R.id.dialog_btn_positive)
                    var resources: android.content.res.Resources = activity.resources
                    var resources2: String =
                        resources.getString(R.string.main_bookmark_dialog_item_delete_title)
                    textView
                        .text = resources2
                    var resources3: android.content.res.Resources = activity.resources
                    var resources4: String =
                        resources3.getString(R.string.main_bookmark_dialog_item_delete_message)
                    textView2
                        .text = resources4
                    var resources5: android.content.res.Resources = activity.resources
                    var resources6: String = resources5.getString(R.string.btn_no)
                    button
                        .text = resources6
                    var resources7: android.content.res.Resources = activity.resources
                    var resources8: String = resources7.getString(R.string.btn_yes)
                    button2
                        .text = resources8
                    val frameLayout: android.widget.FrameLayout =
                        inflate.findViewById<android.widget.FrameLayout>(R.id.dialog_banner_ad)
                    // The shared view can have only one parent, so it is removed from its current
                    // one before addView. Otherwise addView throws IllegalStateException.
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
                        com.google.android.material.dialog.MaterialAlertDialogBuilder(activity)
                    val alertDialogBuilder: com.google.android.material.dialog.MaterialAlertDialogBuilder =
                        materialAlertDialog
                    alertDialogBuilder.setView(inflate)
                    alertDialogBuilder.setCancelable(false)
                    val materialAlertDialog2: androidx.appcompat.app.AlertDialog =
                        materialAlertDialog.create()
                    materialAlertDialog2.show()
                    button
                        .setOnClickListener(
                            BannerDialogDismissListener(frameLayout, materialAlertDialog2, 0 as Int)
                        )
                    // The bookmark is removed only from the positive button, with extraInt as the
                    // position to remove.
                    button2.setOnClickListener(
                        BookmarkDeleteListener(
                            frameLayout, materialAlertDialog2,
                            bookmarkAdapter, this.extraInt
                        )
                    )
                }
                return true
            }

            1 -> {
                val readingListAdapter: ReadingListAdapter =
                    this.`object` as ReadingListAdapter
                val item_delete: Int = R.id.item_delete
                if (item.getItemId() == item_delete) {
                    // Keys in "sp_favorite_audio" are the surah number as a decimal string, the
                    // same format the add branch writes. That is why the key is built from the
                    // item value and not from the position.
                    val surahNumber: String =
                        (readingListAdapter.numbers
                            .get(this.extraInt) as Number).toInt().toString()
                    val activity2: android.content.Context =
                        readingListAdapter.source as android.content.Context
                    // The editor is only handed to FavoriteRemoveListener; nothing is changed at
                    // this point.
                    val edit: android.content.SharedPreferences.Editor =
                        activity2
                            .getSharedPreferences("sp_favorite_audio", 0 as Int)
                            .edit()
                    val inflate2: android.view.View =
                        android.view.View.inflate(
                            activity2, R.layout.view_dialog_general,
                            null
                        )
                    val textView3: com.google.android.material.textview.MaterialTextView =
                        inflate2
                            .findViewById<com.google.android.material.textview.MaterialTextView>(R.id.dialog_title)
                    val textView4: com.google.android.material.textview.MaterialTextView =
                        inflate2
                            .findViewById<com.google.android.material.textview.MaterialTextView>(R.id.dialog_message)
                    var string: String? =
                        activity2.getString(R.string.quran_mp3_favorite_dialog_delete_title)
                    textView3
                        .text = string
                    var string2: String? =
                        activity2.getString(R.string.quran_mp3_favorite_dialog_delete_message)
                    textView4
                        .text = string2
                    val button3: com.google.android.material.button.MaterialButton =
                        inflate2
                            .findViewById<com.google.android.material.button.MaterialButton>(R.id.dialog_btn_positive)
                    val button4: com.google.android.material.button.MaterialButton =
                        inflate2
                            .findViewById<com.google.android.material.button.MaterialButton>(R.id.dialog_btn_negative)
                    var string3: String? = activity2.getString(R.string.btn_yes)
                    button3
                        .text = string3
                    var string4: String? = activity2.getString(R.string.btn_no)
                    button4
                        .text = string4
                    val frameLayout2: android.widget.FrameLayout =
                        inflate2.findViewById<android.widget.FrameLayout>(R.id.dialog_banner_ad)
                    val secondaryAd2: android.view.View? =
                        AppGlobals.secondaryAd
                    if (secondaryAd2 != null) {
                        val parent3: android.view.ViewParent? = secondaryAd2.parent
                        if (parent3 != null) {
                            val parent4: android.view.ViewParent? =
                                AppGlobals.secondaryAd!!
                                    .parent
                            val viewGroup2: android.view.ViewGroup =
                                parent4 as android.view.ViewGroup
                            viewGroup2
                                .removeView(
                                    AppGlobals.secondaryAd
                                )
                        }
                        frameLayout2
                            .addView(
                                AppGlobals.secondaryAd
                            )
                    }
                    val materialAlertDialog3: com.google.android.material.dialog.MaterialAlertDialogBuilder =
                        com.google.android.material.dialog.MaterialAlertDialogBuilder(activity2)
                    val alertDialogBuilder2: com.google.android.material.dialog.MaterialAlertDialogBuilder =
                        materialAlertDialog3
                    alertDialogBuilder2.setView(inflate2)
                    alertDialogBuilder2.setCancelable(false)
                    val materialAlertDialog4: androidx.appcompat.app.AlertDialog =
                        materialAlertDialog3.create()
                    materialAlertDialog4.show()
                    button4
                        .setOnClickListener(
                            BannerDialogDismissListener(frameLayout2, materialAlertDialog4, 4 as Int)
                        )
                    // extraInt goes along as the list position, and surahNumber as the preferences
                    // key.
                    button3.setOnClickListener(
                        FavoriteRemoveListener(
                            edit, surahNumber, readingListAdapter,
                            this.extraInt, frameLayout2, materialAlertDialog4
                        )
                    )
                }
                return true
            }

            else -> {
                val trackAdapter: TrackAdapter =
                    this.`object` as TrackAdapter
                val itemId: Int = item.getItemId()
                val activity3: android.content.Context = trackAdapter.context
                when (itemId) {
                    R.id.menu_item_add_to_favorite -> {
                        // 0 is MODE_PRIVATE.
                        val edit2: android.content.SharedPreferences.Editor =
                            activity3
                                .getSharedPreferences("sp_favorite_audio", 0 as Int)
                                .edit()
                        // Key and value are both the surah number. Adding the same surah again
                        // overwrites one entry instead of creating a duplicate.
                        edit2
                            .putInt(this.extraInt.toString(), this.extraInt)
                        edit2.apply()
                        // 0 is Toast.LENGTH_SHORT.
                        android.widget.Toast
                            .makeText(
                                activity3, activity3
                                    .getString(R.string.message_success),
                                0 as Int
                            )
                            .show()
                    }

                    R.id.menu_item_download_audio -> {
                        // This cast assumes the adapter's context is the QuranMp3TrackActivity
                        // itself.
                        val quranMp3TrackActivity: QuranMp3TrackActivity =
                            activity3 as QuranMp3TrackActivity
                        if (quranMp3TrackActivity.downloadServiceBound) {
                            val downloadService: QuranMp3ServiceDownload =
                                quranMp3TrackActivity.quranMp3ServiceDownload
                            // Only one download runs at a time. While one is in progress, a
                            // message is shown and this request is dropped.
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
                                        0 as Int
                                    )
                                    .show()
                            } else {
                                val surahStartAyahIndex: ArrayList<*> =
                                    QuranData.surahStartAyahIndex
                                // The start is this surah's entry, and the end is one before the
                                // next surah's entry, giving an inclusive range. For example,
                                // entries 8 and 294 give 8..293. Index extraInt must exist, so the
                                // list needs one entry beyond the highest surah number used here.
                                val i: Int = (surahStartAyahIndex.get(this.extraInt - 1)
                                        as Number).toInt()
                                val i2: Int =
                                    (surahStartAyahIndex.get(this.extraInt) as Number).toInt() - 1
                                quranMp3TrackActivity.quranMp3ServiceDownload.startDownload(
                                    this.extraInt, i, i2, 0 as Int
                                )
                            }
                        } else {
                            // When the service is unbound, this click only starts and binds it; no
                            // download begins, and the item has to be picked again once bound.
                            // startService keeps the service running past an unbind, and
                            // BIND_AUTO_CREATE creates it if needed.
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
