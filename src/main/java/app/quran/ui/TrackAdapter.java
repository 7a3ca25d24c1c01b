/*
 * Lists the surahs for the audio track screen, using surahNumbers and surahNames, which match by
 * index. Each row shows the number and the name, with every case-insensitive match of searchQuery
 * shown in color, bold and underlined. A done icon appears when the sp_download_audio preferences
 * mark that surah number true. The row also gets tap, long-press and option handlers. The three
 * list and query fields are public and mutable so outside code can replace them, and rows change
 * only after the adapter is notified.
 */
package app.quran.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.jalrenor.alquran_indonesia.R;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class TrackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;

    /**
     * Starts as the shared QuranData list itself. It must stay the same length as surahNames,
     * since getItemCount uses this one and binding indexes both by position.
     */
    public ArrayList<Integer> surahNumbers;

    public ArrayList<String> surahNames;

    /**
     * An empty query means no highlight.
     */
    public String searchQuery;

    public TrackAdapter( Context context) {

        super();

        Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;

        this.surahNumbers = QuranData.surahNumbers;

        this.surahNames = QuranData.surahNamesEnglish;

        this.searchQuery = "";

    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {

        TrackViewHolder trackViewHolder = (TrackViewHolder) holder;

        // A number of 36 is shown as "36. ".
        String numberText = this.surahNumbers.get(position).intValue() + ". ";


        String surahName = this.surahNames.get(position);

        Intrinsics.checkNotNullExpressionValue(surahName, "listSurahName[position]");


        trackViewHolder.number.setText(numberText);

        MaterialTextView nameView = trackViewHolder.name;

        // The plain name is set first. When there is a query it is replaced by the span version
        // below.
        nameView.setText(surahName);

        boolean hasQuery = this.searchQuery.length() > 0;


        if (hasQuery) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(surahName);

            // The query is quoted, so it is matched as literal text, the way the search filters
            // the list.
            Pattern pattern = Pattern.compile(Pattern.quote(this.searchQuery), Pattern.CASE_INSENSITIVE);

            Intrinsics.checkNotNullExpressionValue(pattern, "compile(searchQuery, Pattern.CASE_INSENSITIVE)");

            Matcher matcher = pattern.matcher(surahName);

            Intrinsics.checkNotNullExpressionValue(matcher, "pattern.matcher(text)");

            // Each match gets new span objects, because setting the same span object again moves
            // it instead of adding a range. For example, query "ah" in "Ahlah" marks 0–2 and 3–5.
            while (matcher.find()) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_primary));

                // Each match gets the primary color, bold and an underline.
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);

                UnderlineSpan underlineSpan = new UnderlineSpan();

                // With exclusive-exclusive spans, text typed at either edge of a match is not
                // pulled into the span.
                spannableString.setSpan(colorSpan, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannableString.setSpan(styleSpan, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannableString.setSpan(underlineSpan, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }

            nameView.setText(spannableString);

        }

        int surahNumber = this.surahNumbers.get(position);

        SharedPreferences sharedPref = context.getSharedPreferences("sp_download_audio", Context.MODE_PRIVATE);

        // The key is the surah number as a string, for example "2", and a missing key counts as
        // not downloaded.
        boolean audioExists = sharedPref.getBoolean(String.valueOf(surahNumber), false);

        if (audioExists) {
            nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_download_done_24, 0);
        }else{
            // The icon is cleared explicitly because a recycled row may still show it from another
            // surah.
            nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        }

        // All three handlers capture the position at bind time.
        trackViewHolder.container.setOnClickListener(new ListItemClickListener(this, position, 2));

        trackViewHolder.container.setOnLongClickListener(new TrackLongClickListener(this, trackViewHolder, position));

        trackViewHolder.option.setOnClickListener(new QuranClickListener(this, trackViewHolder, position, 4));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {

        Intrinsics.checkNotNullParameter(parent, "parent");

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quran_mp3_track_item, parent, false);

        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026           parent, false)");

        return new TrackViewHolder(view);

    }

    @Override
    public int getItemCount() {
        // The count comes from surahNumbers alone.
        return this.surahNumbers.size();
    }
}
