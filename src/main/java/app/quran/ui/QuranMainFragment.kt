/*
 * Shows one of three lists, surah, juz or bookmark, picked by matching the "key" argument against
 * the main_tab_title string array. onCreate loads the titles and builds all three adapters, and
 * onViewCreated attaches the one that matches. onCreateOptionsMenu runs before
 * onPrepareOptionsMenu, and it must, because it fills the lateinit menuSearch used there; the
 * search item is shown only on the first tab. onResume reads a last-read marker from a per-tab
 * preferences file into a clickable banner and reloads bookmarks. The search query survives
 * recreation through saved state and is replayed when search is opened again.
 */
package app.quran.ui

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.google.android.material.textview.MaterialTextView
import com.google.android.material.button.MaterialButton
import com.jalrenor.alquran_indonesia.R
import search.SearchCloseListener
import search.SearchQueryListener

class QuranMainFragment : Fragment() {
    internal var searchQuery = ""
    private lateinit var menuSearch: MenuItem
    private lateinit var searchView: SearchView
    /**
     * Shadows Fragment's own context with the host activity. It is assigned in onCreate, so any
     * read before that throws UninitializedPropertyAccessException.
     */
    internal lateinit var context: FragmentActivity
    /**
     * Stays null when no "key" argument was given; in that case no adapter is attached and
     * onResume throws at its !!.
     */
    var selectedTab: String? = null
    internal lateinit var adapterSurah: SurahAdapter
    private lateinit var adapterJuz: JuzAdapter
    private lateinit var adapterBookmark: BookmarkAdapter
    private var tabTitles: Array<String> = arrayOf()
    private lateinit var viewMarkedReading: MaterialTextView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = requireActivity()
        // Without this call the framework would not invoke onCreateOptionsMenu or
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true)
        arguments?.let{
            selectedTab = it.getString("key")
        }

        savedInstanceState?.getString("search_query")?.let {
            searchQuery = it
        }
        // Must be loaded here before onViewCreated and onResume index it. Indices 0 to 2 are used,
        // so an array with fewer than three entries throws.
        tabTitles = requireContext().resources.getStringArray(R.array.main_tab_title)
        adapterSurah = SurahAdapter(requireActivity())
        adapterJuz = JuzAdapter(requireActivity())
        adapterBookmark = BookmarkAdapter(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.main_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewMarkedReading = view.findViewById(R.id.main_tv_marked_reading)
        val mRecyclerView: RecyclerView = view.findViewById(R.id.main_recycler_view)
        val mLayoutManager = LinearLayoutManager(context)
        val mDividerDecoration = MaterialDividerItemDecoration(
            requireContext(), mLayoutManager.orientation
        )
        mRecyclerView.layoutManager = mLayoutManager
        mRecyclerView.addItemDecoration(mDividerDecoration)

        // If selectedTab matches no title, the RecyclerView is left with no adapter and shows
        // nothing.
        when (selectedTab) {
            tabTitles[0] -> mRecyclerView.adapter = adapterSurah
            tabTitles[1] -> mRecyclerView.adapter = adapterJuz
            tabTitles[2] -> mRecyclerView.adapter = adapterBookmark
        }
    }
    override fun onPrepareOptionsMenu(menu: Menu) {
        if (selectedTab == tabTitles[0]) {
            menuSearch.setVisible(true)
        } else {
            menuSearch.setVisible(false)

        }
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_toolbar_main, menu)
        menuSearch = menu.findItem(R.id.main_toolbar_menu_option_search)
        searchView = menuSearch.actionView as SearchView
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.main_toolbar_menu_option_search -> {
                // Copied before expandActionView and the listener setup, so setQuery replays the
                // value from before those calls even if they change searchQuery.
                val tempSearchQuery = searchQuery
                menuSearch.expandActionView()
                searchView.queryHint = requireContext().resources
                    .getString(R.string.main_toolbar_menu_option_search)
                searchView.setOnQueryTextListener(SearchQueryListener(this))
                searchView.setOnCloseListener(SearchCloseListener(this))
                // The true flag submits the query as well as filling it in, so the new
                // SearchQueryListener receives the restored text straight away.
                searchView.setQuery(tempSearchQuery, true)
            }
            R.id.main_toolbar_menu_option_more -> {
                val menuView: View = layoutInflater.inflate(R.layout.main_bs_menu, null)
                val asmaulHusna: MaterialButton = menuView.findViewById(R.id.main_menu_bs_option_asmaulhusna)
                val settings: MaterialButton = menuView.findViewById(R.id.main_menu_bs_option_settings)
                val readingList: MaterialButton = menuView.findViewById(R.id.main_menu_bs_option_quran_mp3)
                val removeAds: MaterialButton = menuView.findViewById(R.id.main_menu_bs_option_remove_ads)
                val moreApps: MaterialButton = menuView.findViewById(R.id.main_menu_bs_option_info)
                val dua: MaterialButton = menuView.findViewById(R.id.main_menu_bs_option_doa)
                // Built on the host activity, and all six buttons share this sheet so that
                // whichever MenuItemClickListener runs can dismiss it.
                val bottomSheet = BottomSheetDialog(context)
                bottomSheet.setContentView(menuView)
                bottomSheet.dismissWithAnimation = true
                bottomSheet.show()
                // Every listener gets the same sheet and fragment; only the trailing index from 0
                // to 5 tells the options apart.
                asmaulHusna.setOnClickListener(MenuItemClickListener(bottomSheet, this, 0))
                settings.setOnClickListener(MenuItemClickListener(bottomSheet, this, 1))
                readingList.setOnClickListener(MenuItemClickListener(bottomSheet, this, 2))
                removeAds.setOnClickListener(MenuItemClickListener(bottomSheet, this, 3))
                moreApps.setOnClickListener(MenuItemClickListener(bottomSheet, this, 4))
                dua.setOnClickListener(MenuItemClickListener(bottomSheet, this, 5))
            }
            else -> return false
        }
        // Returning true marks the item as handled; unknown ids return false so other handlers can
        // take them.
        return true
    }

    override fun onResume() {
        super.onResume()
        val key = selectedTab!!
        // Only the first two tabs switch to a dedicated marker file below; any other tab, such as
        // the bookmark tab, keeps the preferences opened here.
        var sp: SharedPreferences = requireActivity().getSharedPreferences("", Context.MODE_PRIVATE)
        when (key) {
            tabTitles[0] -> {
                sp = requireActivity().getSharedPreferences("sp_marker", Context.MODE_PRIVATE)
            }
            tabTitles[1] -> {
                sp = requireActivity().getSharedPreferences("sp_marker_juz", Context.MODE_PRIVATE)
            }
        }
        // The literal string "null" is the default for a missing name and acts as the "no marker"
        // signal. For example, a name of Yasin with ayat 12 gives the text "<main_marked_reading>
        // (Yasin: 12)".
        val markedSurahName = sp.getString("marked_surah_name", "null")
        val markedSurahNumber = sp.getInt("marked_surah_number", 0)
        val markedAyatNumber = sp.getInt("marked_ayat_number", 0)
        if (markedSurahName == "null") {
            viewMarkedReading.visibility = View.GONE
        } else {
            val title = requireContext().resources.getString(R.string.main_marked_reading) + " (" + markedSurahName + ": " + markedAyatNumber + ")"
            viewMarkedReading.text = title
            viewMarkedReading.visibility = View.VISIBLE
            // A new listener is attached on every resume so that tapping the banner opens the
            // marker values read just now, not older ones.
            viewMarkedReading.setOnClickListener(SurahOpenListener(this, key, markedSurahNumber, markedAyatNumber))
        }
        // Runs on every resume whichever tab is shown, so the bookmark list reflects changes made
        // in other screens.
        adapterBookmark.reloadBookmarks()
    }

    // Keeps the surah search query across recreation; onCreate reads it back.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("search_query", searchQuery)
    }
}
