/*
 * Handles clicks for the bookmark, surah, reading list and track lists and for the reading screen,
 * with listenerType choosing the action. Types 0 and 2 open QuranReadActivity at a bookmark or a
 * surah, types 1, 3 and 4 show a row's popup menu, and type 5 shows an ayat picker dialog. Any
 * other value shows the per-ayat popup with a mark or unmark entry. The fields object and data are
 * typed Any and cast inside each branch, so what was passed to the constructor must suit the type.
 * Popup picks go on to QuranMenuItemListener or AyatMenuItemListener, and picker taps go to
 * ItemSelectListener.
 */
package app.quran.ui

import com.jalrenor.alquran_indonesia.QuranReadActivity
import com.jalrenor.alquran_indonesia.R

class QuranClickListener : android.view.View.OnClickListener {
    val indexOrPosition: Int
    /**
     * A mismatch between listenerType and these values is not caught when the listener is built.
     * It surfaces as a ClassCastException on the first click.
     */
    val `object`: Any
    val data: Any
    val listenerType: Int

    /**
     * For every type this constructor serves, indexOrPosition is a 0-based adapter position.
     */
    constructor(`object`: androidx.recyclerview.widget.RecyclerView.Adapter<*>, data: Any, indexOrPosition: Int, listenerType: Int) {
        this.`object` = `object`
        this.data = data
        this.indexOrPosition = indexOrPosition
        this.listenerType = listenerType
    }

    /**
     * Always type 5. ayatIndex is read as 1-based in that branch: a value of 1 shows entry 0 of
     * QuranData.surahNamesEnglish as the dialog title.
     */
    constructor(ayatIndex: Int, activity: QuranReadActivity, data: ArrayList<String?>) {
        this.indexOrPosition = ayatIndex
        this.`object` = activity
        this.data = data
        this.listenerType = 5
    }

    override fun onClick(v: android.view.View) {
        // Any listenerType not listed here, including values above 5, falls to the per-ayat popup
        // in the else branch.
        when (this.listenerType) {
            0 -> {
                val bookmarkAdapter: BookmarkAdapter =
                    this.`object` as BookmarkAdapter
                // Only the first tab title is sent, as the key extra, so the array needs at least
                // one entry. Branch 2 does the same.
                val tabTitles: Array<String> = this.data as Array<String>
                val key: String =
                    tabTitles[0]
                // indexOrPosition is an adapter position here, so the adapter's items (surah
                // numbers) and extra (ayat numbers) must both cover it and stay aligned.
                val surahNumber: Int = (bookmarkAdapter.items
                    .get(this.indexOrPosition) as Number).toInt()
                val ayatNumber: Int = ((bookmarkAdapter.extra as java.util.ArrayList<*>)
                    .get(this.indexOrPosition) as Number).toInt()
                val context: android.content.Context = bookmarkAdapter.context
                val intent: android.content.Intent =
                    android.content.Intent(context, QuranReadActivity::class.java)
                intent.putExtra("key", key)
                intent.putExtra("surah_number", surahNumber)
                intent.putExtra("ayat_number", ayatNumber)
                // CLEAR_TOP closes whatever sits above an existing QuranReadActivity in the task,
                // so opening bookmark after bookmark does not pile up reader screens.
                intent.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(intent)
            }

            1 -> {
                val bookmarkAdapter: BookmarkAdapter =
                    this.`object` as BookmarkAdapter
                val holder: BookmarkViewHolder =
                    this.data as BookmarkViewHolder
                val popupMenu: android.widget.PopupMenu =
                    android.widget.PopupMenu(bookmarkAdapter.context, holder.option)
                popupMenu.inflate(R.menu.menu_item_bookmark)
                // The popup is anchored to the row's option view. The position goes on as
                // QuranMenuItemListener's extraInt for type 0, which passes it to the delete
                // confirmation.
                popupMenu.setOnMenuItemClickListener(
                    QuranMenuItemListener(
                        bookmarkAdapter,
                        this.indexOrPosition,
                        0
                    )
                )
                popupMenu.show()
            }

            2 -> {
                val surahAdapter: SurahAdapter = this.`object` as SurahAdapter
                val tabTitles: Array<String> = this.data as Array<String>
                val key: String =
                    tabTitles[0]
                val surahNumber: Int = (surahAdapter.surahNumbers
                    .get(this.indexOrPosition) as Number).toInt()
                val context: android.content.Context = surahAdapter.context
                val intent: android.content.Intent =
                    android.content.Intent(context, QuranReadActivity::class.java)
                // putExtra returns the same Intent, so sameIntent and intent are one object and
                // the flag set on sameIntent reaches the started intent. ayat_number is fixed at 0
                // here, unlike the bookmark branch, which sends the stored ayat.
                val sameIntent: android.content.Intent =
                    intent.putExtra("key", key).putExtra("surah_number", surahNumber)
                    .putExtra("ayat_number", 0)
                sameIntent.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(intent)
            }

            3 -> {
                val listAdapter: ReadingListAdapter =
                    this.`object` as ReadingListAdapter
                val holder: SurahViewHolder =
                    this.data as SurahViewHolder
                val popupMenu: android.widget.PopupMenu =
                    android.widget.PopupMenu(listAdapter.source as android.content.Context, holder.optionText)
                popupMenu.inflate(R.menu.menu_item_quran_mp3_favorite)
                popupMenu.setOnMenuItemClickListener(
                    QuranMenuItemListener(
                        listAdapter,
                        this.indexOrPosition,
                        1
                    )
                )
                popupMenu.show()
            }

            4 -> {
                val trackAdapter: TrackAdapter = this.`object` as TrackAdapter
                val holder: TrackViewHolder =
                    this.data as TrackViewHolder
                // Unlike types 1 and 3, the position is turned into a surah number here, so
                // QuranMenuItemListener type 2 receives surahNumbers[position]. If row 0 lists
                // surah 36, extraInt is 36, not 0.
                val surahNumber: Int = (trackAdapter.surahNumbers
                    .get(this.indexOrPosition) as Number).toInt()
                val popupMenu: android.widget.PopupMenu =
                    android.widget.PopupMenu(trackAdapter.context, holder.option)
                popupMenu.inflate(R.menu.menu_item_track)
                popupMenu.setOnMenuItemClickListener(
                    QuranMenuItemListener(
                        trackAdapter,
                        surahNumber,
                        2
                    )
                )
                popupMenu.show()
            }

            5 -> {
                val activity: QuranReadActivity =
                    this.`object` as QuranReadActivity
                val data: ArrayList<String?> = this.data as ArrayList<String?>
                val dialogView: android.view.View =
                    android.view.View.inflate(
                        activity,
                        R.layout.quran_read_dialog_spinner_ayat,
                        null
                    )
                val titleView: com.google.android.material.textview.MaterialTextView =
                    dialogView
                        .findViewById<com.google.android.material.textview.MaterialTextView>(R.id.dialog_title)
                val ayatList: android.widget.ListView =
                    dialogView
                        .findViewById<android.widget.ListView>(R.id.dialog_listview)
                titleView.text =
                    QuranData.surahNamesEnglish[this.indexOrPosition - 1]
                // Each string in data becomes one row. ItemSelectListener is given the same list,
                // so row positions and list indexes line up.
                ayatList.adapter =
                    android.widget.ArrayAdapter(
                        activity,
                        android.R.layout.simple_list_item_1,
                        data
                    )
                val bannerAdContainer: android.widget.FrameLayout =
                    dialogView.findViewById<android.widget.FrameLayout>(R.id.dialog_banner_ad)
                val secondaryAd: android.view.View? =
                    AppGlobals.secondaryAd
                // The shared ad view is moved here from its previous parent first, since a view
                // that still has a parent cannot be added to another ViewGroup.
                if (secondaryAd != null) {
                    val parent: android.view.ViewParent? = secondaryAd.parent
                    if (parent != null) {
                        val parentGroup =
                            AppGlobals.secondaryAd!!
                                .parent as android.view.ViewGroup
                        parentGroup.removeView(
                            AppGlobals.secondaryAd
                        )
                    }
                    bannerAdContainer.addView(
                        AppGlobals.secondaryAd
                    )
                }
                // This dialog stays cancelable. A cancel also dismisses, so ClearOnDismissListener
                // receives the banner container however the dialog is dismissed, back press and
                // outside touch included.
                val dialogBuilder: com.google.android.material.dialog.MaterialAlertDialogBuilder =
                    com.google.android.material.dialog.MaterialAlertDialogBuilder(activity)
                dialogBuilder.setView(dialogView)
                val dialog: androidx.appcompat.app.AlertDialog =
                    dialogBuilder.create()
                // The dismiss listener is attached after show(). This still catches every
                // dismissal, because a dismissal can only come from a later event on the main
                // thread.
                dialog.show()
                dialog.setOnDismissListener(
                    ClearOnDismissListener(bannerAdContainer)
                )
                ayatList.setOnItemClickListener(
                    ItemSelectListener(
                        bannerAdContainer,
                        dialog,
                        activity,
                        data
                    )
                )
            }

            else -> {
                var markerPrefs: android.content.SharedPreferences? = null
                val readAdapter: QuranReadAdapter =
                    this.`object` as QuranReadAdapter
                val holder: ReadItemViewHolder =
                    this.data as ReadItemViewHolder
                // Adapter positions are 0-based and ayat numbers 1-based: row 0 is ayat 1, and row
                // 6 is ayat 7.
                val ayatNumber: Int = (this.indexOrPosition + 1)
                val context: android.content.Context = readAdapter.activity
                val popupMenu: android.widget.PopupMenu =
                    android.widget.PopupMenu(context, holder.optionText)
                popupMenu.inflate(R.menu.menu_item_quran_read)
                val tabTitles: Array<String> = readAdapter.tabTitles
                val firstTitle: String = tabTitles[0]
                // Each tab mode keeps its mark in its own preferences file, so a mark set in one
                // mode is not shown in the other. readAdapter.mode must equal
                // tabTitles[0] or tabTitles[1]; any other value leaves markerPrefs null and the !!
                // below throws.
                if (readAdapter.mode == firstTitle) {
                    markerPrefs = context
                        .getSharedPreferences("sp_marker", android.content.Context.MODE_PRIVATE)
                } else if (readAdapter.mode == tabTitles[1]) {
                    markerPrefs = context
                        .getSharedPreferences("sp_marker_juz", android.content.Context.MODE_PRIVATE)
                    // In the second tab mode the share and add-to-bookmark entries are hidden. The
                    // first mode keeps the full menu.
                    popupMenu.menu.findItem(R.id.menu_item_ayat_share)
                        .isVisible = false
                    popupMenu.menu.findItem(R.id.menu_item_ayat_add_to_bookmark)
                        .isVisible = false
                }
                val sharedPreferences: android.content.SharedPreferences = markerPrefs!!
                // With no mark stored, both values read 0. Since ayatNumber is at least 1, no row
                // matches, and every row offers "mark".
                val markedSurah: Int = sharedPreferences.getInt("marked_surah_number", 0)
                val markedAyat: Int = sharedPreferences.getInt("marked_ayat_number", 0)
                var menu: android.view.MenuItem
                // A row is marked only when both its surah and its ayat equal the stored pair.
                // With surah 2, ayat 5 stored, row 4 of surah 2 shows unmark, while row 4 of surah
                // 3 shows mark.
                if (readAdapter.surahNumber == markedSurah &&
                    ayatNumber == markedAyat
                ) {
                    menu = popupMenu.menu.findItem(
                        R.id.menu_item_ayat_mark
                    )
                    // Both cases reuse the single mark item and change only its title, so the item
                    // id is the same either way.
                    var resources: android.content.res.Resources = context.resources
                    var unmarkTitle: String =
                        resources.getString(R.string.quran_read_menu_item_ayat_unmark)
                    menu
                        .setTitle(unmarkTitle)
                } else {
                    menu = popupMenu.menu.findItem(
                        R.id.menu_item_ayat_mark
                    )
                    var resources: android.content.res.Resources = context.resources
                    var markTitle: String =
                        resources.getString(R.string.quran_read_menu_item_ayat_mark)
                    menu
                        .setTitle(markTitle)
                }
                // The marked pair is read when the popup opens, not when an item is picked, and
                // AyatMenuItemListener works from those captured values.
                popupMenu.setOnMenuItemClickListener(
                    AyatMenuItemListener(
                        readAdapter,
                        markedSurah,
                        ayatNumber,
                        markedAyat
                    )
                )
                popupMenu.show()
            }
        }
    }
}
