package search

import androidx.appcompat.widget.SearchView
import app.quran.ui.QuranMainFragment

/**
 * Closing the search clears the query and shows the full surah list again.
 */
class SearchCloseListener(private val fragment: QuranMainFragment) : SearchView.OnCloseListener {

    override fun onClose(): Boolean {
        fragment.searchQuery = ""
        fragment.adapterSurah.resetSearch()
        // false lets the SearchView clear its text and collapse as usual.
        return false
    }
}
