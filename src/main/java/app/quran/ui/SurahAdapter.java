/*
 * Shows the surah list in a RecyclerView and highlights a search term in surah names. The five
 * lists are parallel, one entry per row, and start as the full QuranData lists. Being public and
 * non-final, they can be replaced by a filtered set together with searchQuery; resetSearch
 * restores the full data and an empty query. Each row is bound from all five lists at the same
 * position and passes that position to QuranClickListener.
 */
package app.quran.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

public final class SurahAdapter extends RecyclerView.Adapter {
  public final Context context;
  /**
   * All five lists must share length and order: getItemCount uses surahNumbers alone, and binding
   * reads every list at the same position.
   */
  public ArrayList surahNumbers = QuranData.surahNumbers;

  public ArrayList surahNames = QuranData.surahNamesEnglish;

  public ArrayList arabicNames = QuranData.surahNamesArabic;

  public ArrayList surahMeanings = QuranData.surahNamesIndonesian;

  public ArrayList ayatCounts = QuranData.surahAyahCounts;

  /**
   * An empty value means no highlighting, so binding skips the span work.
   */
  public String searchQuery = "";

  public final void resetSearch() {
    this.surahNumbers = QuranData.surahNumbers;
    this.surahNames = QuranData.surahNamesEnglish;
    this.arabicNames = QuranData.surahNamesArabic;
    this.surahMeanings = QuranData.surahNamesIndonesian;
    this.ayatCounts = QuranData.surahAyahCounts;
    this.searchQuery = "";
    // A full notifyDataSetChanged is used because every list may change length and content at
    // once.
    this.notifyDataSetChanged();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    MainSurahViewHolder holder = (MainSurahViewHolder) viewHolder;
    // Example: surah number 2 shows as "2.".
    String number = (((Number) this.surahNumbers.get(position)).intValue()) + ".";
    String name = (String) this.surahNames.get(position);
    String arabic = (String) this.arabicNames.get(position);
    String meaning = (String) this.surahMeanings.get(position);
    int ayatCount = ((Number) this.ayatCounts.get(position)).intValue();
    Context context = this.context;
    // Example: with an ayah count of 7, the text is the meaning, then " (7 ", the ayat word and
    // ")".
    String translationText = meaning + " (" + ayatCount + " " + context.getResources().getString(R.string.ayat) + ")";
    holder.itemNumber.setText(number);
    TextView nameView = holder.itemName;
    nameView.setText(name);
    holder.itemTranslation.setText(translationText);
    holder.itemArabic.setText(arabic);
    // Example: the query "an" on the name "Al-Anfal" matches once, at offsets 3 to 5, so only "An"
    // is colored, bolded and underlined.
    if (this.searchQuery.length() > 0) {
      SpannableStringBuilder spannable = new SpannableStringBuilder(name);
      // The query is matched as plain text, case-insensitively
      Pattern pattern = Pattern.compile(Pattern.quote(this.searchQuery), Pattern.CASE_INSENSITIVE);
      Matcher matcher = pattern.matcher(name);
      while (matcher.find()) {
        // Fresh span objects are made for each match, because setting a span object that is
        // already attached moves it instead of adding a second one.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_primary));
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // Offsets come from name, which spannable copies, so they line up.
        spannable.setSpan(colorSpan, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(styleSpan, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(underlineSpan, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      // The styled copy replaces the name only when a query is set. Otherwise the plain
      // setText(name) above stands, which also drops spans left from an earlier bind of this
      // holder.
      nameView.setText(spannable);
    }
    String[] tabTitles = context.getResources().getStringArray(R.array.main_tab_title);
    // position is the position in the lists currently held, not a surah number.
    holder.itemContainer.setOnClickListener(new QuranClickListener(this, tabTitles, position, 2));
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Context parentContext = parent.getContext();
    View view = LayoutInflater.from(parentContext).inflate(R.layout.main_item_surah, parent, false);
    return new MainSurahViewHolder(view);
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
