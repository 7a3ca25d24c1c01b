package app.common.util;

import app.quran.ui.QuranData;
import app.quran.ui.TrackAdapter;

import java.util.ArrayList;

/**
 * Narrows a surah list to the surahs whose name holds the query (any case) and highlights it; an
 * empty query lists all 114 again.
 */
public final class SurahFilter {
    public final TrackAdapter adapter;

    public SurahFilter(TrackAdapter adapter) {
        this.adapter = adapter;
    }

    public void filter(String query) {
        String text = query == null ? "" : query.toLowerCase();
        ArrayList<Integer> numbers = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        for (int number : QuranData.surahNumbers) {
            String name = QuranData.surahNamesEnglish.get(number - 1);
            if (name.toLowerCase().contains(text)) {
                numbers.add(number);
                names.add(name);
            }
        }
        adapter.surahNumbers = numbers;
        adapter.surahNames = names;
        adapter.searchQuery = query == null ? "" : query;
        adapter.notifyDataSetChanged();
    }
}
