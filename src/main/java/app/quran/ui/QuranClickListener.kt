package app.quran.ui

import com.jalrenor.alquran_indonesia.QuranReadActivity
import com.jalrenor.alquran_indonesia.R

/**
 * Every click is dispatched on listenerType, and each branch casts `object` and data to different
 * types. The arguments given at construction must therefore match the type chosen. Types 0 and 2
 * expect an adapter plus an Array<String> whose first element is sent as "key". Types 1, 3, 4 and
 * the default branch expect an adapter plus its view holder. Type 5 expects a QuranReadActivity
 * plus the ayat list. A mismatch only fails, with ClassCastException, when the view is clicked.
 */
class QuranClickListener : android.view.View.OnClickListener {
    val indexOrPosition: Int
    val `object`: Any
    val data: Any
    val listenerType: Int

    constructor(`object`: androidx.recyclerview.widget.RecyclerView.Adapter<*>, data: Any, indexOrPosition: Int, listenerType: Int) {
        this.`object` = `object`
        this.data = data
        this.indexOrPosition = indexOrPosition
        this.listenerType = listenerType
    }

    /**
     * This constructor always selects branch 5, the ayat picker dialog.
     */
    constructor(ayatIndex: Int, activity: QuranReadActivity, data: ArrayList<String?>) {
        this.indexOrPosition = ayatIndex
        this.`object` = activity
        this.data = data
        this.listenerType = 5
    }

    override fun onClick(v: android.view.View) {
        when (this.listenerType) {
            0 -> {
                val bookmarkAdapter: BookmarkAdapter =
                    this.`object` as BookmarkAdapter
                val array: Array<String> = this.data as Array<String>
                val toString: String =
                    array[0]
                // indexOrPosition is an adapter position here, so listSurahNumber and
                // listAyatNumber must both cover it and stay aligned index by index.
                val intValue: Int = (bookmarkAdapter.items
                    .get(this.indexOrPosition) as Number).toInt()
                val intValue2: Int = ((bookmarkAdapter.extra as java.util.ArrayList<*>)
                    .get(this.indexOrPosition) as Number).toInt()
                val context: android.content.Context = bookmarkAdapter.context
                val intent: android.content.Intent =
                    android.content.Intent(context, QuranReadActivity::class.java)
                intent.putExtra("key", toString)
                intent.putExtra("surah_number", intValue)
                intent.putExtra("ayat_number", intValue2)
                // CLEAR_TOP reuses an existing QuranReadActivity in the task and drops whatever
                // sits above it, instead of stacking another reader.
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
                val array2: Array<String> = this.data as Array<String>
                val toString2: String =
                    array2[0]
                val intValue3: Int = (surahAdapter.surahNumbers
                    .get(this.indexOrPosition) as Number).toInt()
                val context2: android.content.Context = surahAdapter.context
                val intent2: android.content.Intent =
                    android.content.Intent(context2, QuranReadActivity::class.java)
                // putExtra returns the same Intent, so intent3 and intent2 are one object and the
                // flag set on intent3 reaches the started intent. ayat_number is fixed at 0 here,
                // unlike the bookmark branch, which sends the stored ayat.
                val intent3: android.content.Intent =
                    intent2.putExtra("key", toString2).putExtra("surah_number", intValue3)
                    .putExtra("ayat_number", 0)
                intent3.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context2.startActivity(intent2)
            }

            3 -> {
                val listAdapter: ReadingListAdapter =
                    this.`object` as ReadingListAdapter
                val holder2: SurahViewHolder =
                    this.data as SurahViewHolder
                val popupMenu2: android.widget.PopupMenu =
                    android.widget.PopupMenu(listAdapter.source as android.content.Context, holder2.optionText)
                popupMenu2.inflate(R.menu.menu_item_quran_mp3_favorite)
                popupMenu2.setOnMenuItemClickListener(
                    QuranMenuItemListener(
                        listAdapter,
                        this.indexOrPosition,
                        1
                    )
                )
                popupMenu2.show()
            }

            4 -> {
                val trackAdapter: TrackAdapter = this.`object` as TrackAdapter
                val holder3: TrackViewHolder =
                    this.data as TrackViewHolder
                // The surah number is passed instead of the position, so the menu listener builds
                // its favorite key and download range from the surah number.
                val intValue4: Int = (trackAdapter.surahNumbers
                    .get(this.indexOrPosition) as Number).toInt()
                val popupMenu3: android.widget.PopupMenu =
                    android.widget.PopupMenu(trackAdapter.context, holder3.option)
                popupMenu3.inflate(R.menu.menu_item_track)
                popupMenu3.setOnMenuItemClickListener(
                    QuranMenuItemListener(
                        trackAdapter,
                        intValue4,
                        2
                    )
                )
                popupMenu3.show()
            }

            5 -> {
                val activity: QuranReadActivity =
                    this.`object` as QuranReadActivity
                val data: ArrayList<String?> = this.data as ArrayList<String?>
                val defaultIndex: Int = QuranReadActivity.INIT_MARKER
                val inflate: android.view.View =
                    android.view.View.inflate(
                        activity,
                        R.layout.quran_read_dialog_spinner_ayat,
                        null
                    )
                val textView: com.google.android.material.textview.MaterialTextView =
                    inflate
                        .findViewById<com.google.android.material.textview.MaterialTextView>(R.id.dialog_title)
                val listView: android.widget.ListView =
                    inflate
                        .findViewById<android.widget.ListView>(R.id.dialog_listview)
                // indexOrPosition is 1-based in this branch: surah 1 reads element 0, so the value
                // must be at least 1.
                textView.text =
                    QuranData.surahNamesEnglish[this.indexOrPosition - 1]
                listView.adapter =
                    android.widget.ArrayAdapter(
                        activity,
                        android.R.layout.simple_list_item_1,
                        data as kotlin.collections.List<String?>
                    )
                val frameLayout: android.widget.FrameLayout =
                    inflate.findViewById<android.widget.FrameLayout>(R.id.dialog_banner_ad)
                val secondaryAd: android.view.View? =
                    AppGlobals.secondaryAd
                // AppGlobals.secondaryAd is one shared View. Android throws IllegalStateException
                // when adding a child that still has a parent, so the view is detached from its
                // previous container before being added here.
                if (secondaryAd != null) {
                    val parent: android.view.ViewParent? = secondaryAd.parent
                    if (parent != null) {
                        val parent2 =
                            AppGlobals.secondaryAd!!
                                .parent as android.view.ViewGroup
                        parent2.removeView(
                            AppGlobals.secondaryAd
                        )
                    }
                    frameLayout.addView(
                        AppGlobals.secondaryAd
                    )
                }
                val materialAlertDialog: com.google.android.material.dialog.MaterialAlertDialogBuilder =
                    com.google.android.material.dialog.MaterialAlertDialogBuilder(activity)
                materialAlertDialog.setView(inflate)
                val materialAlertDialog2: androidx.appcompat.app.AlertDialog =
                    materialAlertDialog.create()
                materialAlertDialog2.show()
                materialAlertDialog2.setOnDismissListener(
                    ClearOnDismissListener(frameLayout)
                )
                listView.setOnItemClickListener(
                    ItemSelectListener(
                        frameLayout,
                        materialAlertDialog2,
                        activity,
                        data
                    )
                )
            }

            else -> {
                var adapter2: android.content.SharedPreferences? = null
                val readAdapter: QuranReadAdapter =
                    this.`object` as QuranReadAdapter
                val holder4: ReadItemViewHolder =
                    this.data as ReadItemViewHolder
                // Positions are 0-based and stored ayat numbers are 1-based, so position 4 is
                // compared as ayat 5.
                val i: Int = (this.indexOrPosition + 1)
                val activity2: android.content.Context = readAdapter.activity
                val popupMenu4: android.widget.PopupMenu =
                    android.widget.PopupMenu(activity2, holder4.optionText)
                popupMenu4.inflate(R.menu.menu_item_quran_read)
                val array3: Array<String> = readAdapter.tabTitles
                val str: String = array3[0]
                // Each tab mode keeps its mark in its own preferences file, so a mark set in one
                // mode is not shown in the other. 0 is MODE_PRIVATE. readAdapter.mode must equal
                // tabTitles[0] or tabTitles[1]; any other value leaves adapter2 null and the !!
                // below throws.
                if (readAdapter.mode == str) {
                    adapter2 = activity2
                        .getSharedPreferences("sp_marker", 0 as Int)
                } else if (readAdapter.mode == array3[1]) {
                    adapter2 = activity2
                        .getSharedPreferences("sp_marker_juz", 0 as Int)
                    // Juz mode hides the share and add-to-bookmark items.
                    popupMenu4.menu.findItem(R.id.menu_item_ayat_share)
                        .isVisible = false
                    popupMenu4.menu.findItem(R.id.menu_item_ayat_add_to_bookmark)
                        .isVisible = false
                }
                val sharedPreferences: android.content.SharedPreferences = adapter2!!
                // With no mark stored, both values read 0. Since i is at least 1, no row matches,
                // and every row offers "mark".
                val i2: Int = sharedPreferences.getInt("marked_surah_number", 0)
                val i3: Int = sharedPreferences.getInt("marked_ayat_number", 0)
                var menu: android.view.MenuItem
                if (readAdapter.surahNumber == i2 &&
                    i == i3
                ) {
                    menu = popupMenu4.menu.findItem(
                        R.id.menu_item_ayat_mark
                    )
                    var resources: android.content.res.Resources = activity2.resources
                    var resources2: String =
                        resources.getString(R.string.quran_read_menu_item_ayat_unmark)
                    menu
                        .setTitle(resources2)
                } else {
                    menu = popupMenu4.menu.findItem(
                        R.id.menu_item_ayat_mark
                    )
                    var resources3: android.content.res.Resources = activity2.resources
                    var resources4: String =
                        resources3.getString(R.string.quran_read_menu_item_ayat_mark)
                    menu
                        .setTitle(resources4)
                }
                // The listener receives the stored mark and this row's ayat, so it can tell
                // marking from unmarking.
                popupMenu4.setOnMenuItemClickListener(
                    AyatMenuItemListener(
                        readAdapter,
                        i2,
                        i,
                        i3
                    )
                )
                popupMenu4.show()
            }
        }
    }
}
