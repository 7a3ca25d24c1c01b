package app.quran.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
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

/**
 * Lists surahs for the audio screen. surahNumbers and surahNames must stay index-aligned, and the
 * item count is taken from surahNumbers.
 */
public final class TrackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;

    public ArrayList<Integer> surahNumbers;

    public ArrayList<String> surahNames;

    public String searchQuery;

    public TrackAdapter( Context context) {

        super();

        Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;

        // Both lists start as the QuranData lists.
        this.surahNumbers = QuranData.surahNumbers;

        this.surahNames = QuranData.surahNamesEnglish;

        this.searchQuery = "";

    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {

        TrackViewHolder trackViewHolder = (TrackViewHolder) holder;

        String surahNumbers = this.surahNumbers.get(position).intValue() + ". ";


        String surahNames = this.surahNames.get(position);

        Intrinsics.checkNotNullExpressionValue(surahNames, "listSurahName[position]");

        String surahName = surahNames;

        trackViewHolder.number.setText(surahNumbers);

        MaterialTextView nameView = trackViewHolder.name;

        nameView.setText(surahName);

        // An empty query shows the plain name. Otherwise every match in the name is styled.
        boolean hasQuery = this.searchQuery.length() > 0;


        if (hasQuery) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(surahName);

            // Flag 2 is Pattern.CASE_INSENSITIVE. The query is quoted, so it is matched as literal
            // text, the way the search filters the list.
            Pattern pattern = Pattern.compile(Pattern.quote(this.searchQuery), 2);

            Intrinsics.checkNotNullExpressionValue(pattern, "compile(searchQuery, Pattern.CASE_INSENSITIVE)");

            Matcher m = pattern.matcher(surahName);

            Intrinsics.checkNotNullExpressionValue(m, "pattern.matcher(text)");

            while (m.find()) {
                ForegroundColorSpan fcsBlue = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_primary));

                // Each match gets the primary color, bold (style 1) and an underline.
                StyleSpan bss = new StyleSpan(1);

                UnderlineSpan uSpan = new UnderlineSpan();

                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                spannableString.setSpan(fcsBlue, m.start(), m.end(), 33);

                spannableString.setSpan(bss, m.start(), m.end(), 33);

                spannableString.setSpan(uSpan, m.start(), m.end(), 33);

            }

            nameView.setText((CharSequence) spannableString);

        }

        int surahNumber = this.surahNumbers.get(position);

        // Download state is keyed by the surah number as a string, e.g. "2".
        SharedPreferences sharedPref = context.getSharedPreferences("sp_download_audio", Context.MODE_PRIVATE);

        boolean audioExists = sharedPref.getBoolean(String.valueOf(surahNumber), false);

        // The icon is explicitly cleared in the else branch because holders are reused. A recycled
        // row would otherwise keep the done icon.
        if (audioExists) {
            nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_download_done_24, 0);
        }else{
            nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        }

        // Listeners are rebuilt on every bind so that each one captures the current position.
        trackViewHolder.container.setOnClickListener(new ListItemClickListener(this, position, 2));

        trackViewHolder.container.setOnLongClickListener(new TrackLongClickListener(this, trackViewHolder, position));

        trackViewHolder.option.setOnClickListener(new QuranClickListener(this, (RecyclerView.ViewHolder) trackViewHolder, position, 4));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {

        Intrinsics.checkNotNullParameter(parent, "parent");

        View inflaterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.quran_mp3_track_item, (ViewGroup) parent, false);

        Intrinsics.checkNotNullExpressionValue(inflaterView, "from(parent.context).inf\u2026           parent, false)");

        return (RecyclerView.ViewHolder) (new TrackViewHolder(inflaterView));

    }

    @Override
    public int getItemCount() {
        return this.surahNumbers.size();
    }
}
