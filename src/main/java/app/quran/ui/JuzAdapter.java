/*
 * Feeds the juz list of a RecyclerView from parallel lists in QuranData. For a row position it
 * reads the juz number, the start and end surah numbers and the start and end ayah, and turns the
 * surah numbers into English names. Rows are main_item_juz views held by JuzViewHolder. Every
 * per-juz list must have at least as many entries as juzNumbers, whose size alone sets the row
 * count.
 */
package app.quran.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.jalrenor.alquran_indonesia.R;

import java.util.ArrayList;

public final class JuzAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList juzNumbers;
    public final ArrayList startSurahNumbers;
    public final String[] tabTitles;
    public final ArrayList endSurahNumbers;
    public final ArrayList surahNames;
    public final ArrayList startAyat;
    public final ArrayList endAyat;

    public JuzAdapter(FragmentActivity context) {
        super();
        this.context = context;
        this.surahNames = QuranData.surahNamesEnglish;
        this.juzNumbers = QuranData.juzNumbers;
        this.startSurahNumbers = QuranData.juzStartSurah;
        this.endSurahNumbers = QuranData.juzEndSurah;
        this.startAyat = QuranData.juzStartAyah;
        this.endAyat = QuranData.juzEndAyah;
        String[] titles = context.getResources().getStringArray(R.array.main_tab_title);
        this.tabTitles = titles;
    }

    @Override
    public final int getItemCount() {
        return this.juzNumbers.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        JuzViewHolder juzViewHolder = (JuzViewHolder) viewHolder;
        // The title is the localized juz word, a space and the number, so the entry 3 gives that
        // word followed by " 3".
        String title = this.context.getResources().getString(R.string.juz) + ' ' + ((Number) this.juzNumbers.get(position)).intValue();
        StringBuilder sb = new StringBuilder();
        ArrayList startSurahNumbers = this.startSurahNumbers;
        // Surah numbers start at 1 while surahNames is indexed from 0, hence the - 1: surah 2
        // reads index 1, and a stored 0 would throw IndexOutOfBoundsException.
        String startSurahName = (String) this.surahNames.get(((Number) startSurahNumbers.get(position)).intValue() - 1);
        // The text takes the shape: start surah name, ayat word, start ayah, " - ", end surah
        // name, ayat word, end ayah.
        sb.append(startSurahName + ' ' + this.context.getResources().getString(R.string.ayat) + ' ' + ((Number) this.startAyat.get(position)).intValue() + " - " + ((String) this.surahNames.get(((Number) this.endSurahNumbers.get(position)).intValue() - 1)) + ' ' + this.context.getResources().getString(R.string.ayat) + ' ' + ((Number) this.endAyat.get(position)).intValue());
        String description = sb.toString();
        MaterialTextView nameView = juzViewHolder.name;
        nameView.setText(title);
        nameView.setAllCaps(true);
        juzViewHolder.desc.setText(description);
        // A new listener is made on each bind, so the position it carries matches the row this
        // recycled holder now shows.
        juzViewHolder.container.setOnClickListener(new ListItemClickListener(this, position, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        final View view = LayoutInflater.from(context).inflate(R.layout.main_item_juz, parent, false);
        return new JuzViewHolder(view);
    }
}
