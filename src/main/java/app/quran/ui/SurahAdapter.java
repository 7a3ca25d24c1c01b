package app.quran.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrenor.alquran_indonesia.R;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All five lists are read at one position and must stay parallel; row count comes from
 * surahNumbers.
 */
public final class SurahAdapter extends RecyclerView.Adapter {
  public final Context context;
  public ArrayList surahNumbers = QuranData.surahNumbers;

  public ArrayList listSurahName = QuranData.surahNamesEnglish;

  public ArrayList listSurahNameArabic = QuranData.surahNamesArabic;

  public ArrayList surahTypes = QuranData.surahNamesIndonesian;

  public ArrayList ayatCounts = QuranData.surahAyahCounts;

  public String searchQuery = "";

  /**
   * Restores all five lists together so they stay parallel, and clears the query.
   */
  public final void resetSearch() {
    this.surahNumbers = QuranData.surahNumbers;
    this.listSurahName = QuranData.surahNamesEnglish;
    this.listSurahNameArabic = QuranData.surahNamesArabic;
    this.surahTypes = QuranData.surahNamesIndonesian;
    this.ayatCounts = QuranData.surahAyahCounts;
    this.searchQuery = "";
    this.notifyDataSetChanged();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    MainSurahViewHolder holder = (MainSurahViewHolder) viewHolder;
    String number = (((Number) this.surahNumbers.get(i)).intValue()) + ".";
    String name = (String) this.listSurahName.get(i);
    String arabic = (String) this.listSurahNameArabic.get(i);
    String surahType = (String) this.surahTypes.get(i);
    int ayatCount = ((Number) this.ayatCounts.get(i)).intValue();
    Context context = this.context;
    String ayat = surahType + " (" + ayatCount + " " + context.getResources().getString(R.string.ayat) + ")";
    holder.itemNumber.setText(number);
    TextView nameView = holder.itemName;
    nameView.setText(name);
    holder.itemTranslation.setText(ayat);
    holder.itemArabic.setText(arabic);
    // Highlighting is skipped when searchQuery has no characters.
    if (this.searchQuery.length() > 0) {
      SpannableStringBuilder spannable = new SpannableStringBuilder(name);
      // The query is matched as plain text, case-insensitively
      Pattern pattern = Pattern.compile(Pattern.quote(this.searchQuery), 2);
      Matcher matcher = pattern.matcher(name);
      while (matcher.find()) {
        // New span objects per match: setting an already attached span again moves it, so reuse
        // would mark only the last match.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_primary));
        StyleSpan styleSpan = new StyleSpan(1);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // 33 is SPAN_EXCLUSIVE_EXCLUSIVE and 1 in StyleSpan is bold. Offsets come from name, which
        // spannable copies, so they line up.
        spannable.setSpan(colorSpan, matcher.start(), matcher.end(), 33);
        spannable.setSpan(styleSpan, matcher.start(), matcher.end(), 33);
        spannable.setSpan(underlineSpan, matcher.start(), matcher.end(), 33);
      }
      nameView.setText(spannable);
    }
    String[] tabTitles = context.getResources().getStringArray(R.array.main_tab_title);
    // i is the position in the lists currently held, not a surah number.
    holder.itemContainer.setOnClickListener(new QuranClickListener(this, tabTitles, i, 2));
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
    ViewGroup param = recyclerView;
    Context parentContext = param.getContext();
    View localView = LayoutInflater.from(parentContext).inflate(R.layout.main_item_surah, param, false);
    return new MainSurahViewHolder(localView);
  }

  @Override
  public final int getItemCount() {
    return this.surahNumbers.size();
  }

  public SurahAdapter(FragmentActivity context) {
    super();
    this.context = context;
  }
}
