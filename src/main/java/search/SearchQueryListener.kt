package search

import androidx.appcompat.widget.SearchView
import app.quran.ui.QuranData
import app.quran.ui.QuranMainFragment

/**
 * Filters the surah tab by the typed text: the surahs whose name contains it, case-insensitively,
 * stay in the list, with the match highlighted; an empty text shows all 114 again.
 */
class SearchQueryListener(private val fragment: QuranMainFragment) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String): Boolean = onQueryTextChange(query)

    override fun onQueryTextChange(newText: String): Boolean {
        fragment.searchQuery = newText
        val adapter = fragment.adapterSurah
        if (newText.isEmpty()) {
            adapter.resetSearch()
            return true
        }
        val found = QuranData.surahNamesEnglish.indices.filter {
            QuranData.surahNamesEnglish[it].contains(newText, ignoreCase = true)
        }
        // The five lists stay parallel: each keeps the entries of the same surahs.
        adapter.surahNumbers = ArrayList(found.map { QuranData.surahNumbers[it] })
        adapter.surahNames = ArrayList(found.map { QuranData.surahNamesEnglish[it] })
        adapter.arabicNames = ArrayList(found.map { QuranData.surahNamesArabic[it] })
        adapter.surahMeanings = ArrayList(found.map { QuranData.surahNamesIndonesian[it] })
        adapter.ayatCounts = ArrayList(found.map { QuranData.surahAyahCounts[it] })
        adapter.searchQuery = newText
        adapter.notifyDataSetChanged()
        return true
    }
}
