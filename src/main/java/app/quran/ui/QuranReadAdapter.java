/*
 * Shows one surah as a list of ayah rows. Each row has a number, the Arabic text, the Latin text
 * and the translation, plus a description when the mode equals the second tab title. Four parallel
 * lists are indexed by position, and dataArabic sets the row count. Display settings are read from
 * preferences when a holder is first created, and binding requires them, which holds because
 * RecyclerView creates a holder before binding it. Markers are kept in one preferences file per
 * tab mode: saveMarker writes them and onBindViewHolder highlights the row that matches.
 */
package app.quran.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.jalrenor.alquran_indonesia.R;

import java.util.ArrayList;

import app.ads.AdHelper;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class QuranReadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    /**
     * The nine display fields stay null until readSettings runs; after that, binding takes their
     * values as they are.
     */
    public Integer arabicTextColor;
    public Integer arabicTextSize;
    /**
     * Sets the item count, so dataLatin, dataTranslation and dataDesc (when used) must be at least
     * this long or binding throws IndexOutOfBoundsException.
     */
    public final ArrayList dataArabic;
    /**
     * May be null; it is read only when mode equals the second tab title, and then checkNotNull
     * throws if it is missing.
     */
    public final ArrayList dataDesc;
    public final ArrayList dataLatin;
    public final ArrayList dataTranslation;
    public Integer latinTextColor;
    public Integer latinTextSize;
    /**
     * Compared by string equality with entries 0 and 1 of R.array.main_tab_title, so it must match
     * a localized title exactly.
     */
    public final String mode;
    public Boolean showArabic;
    public Boolean showLatin;
    public Boolean showTranslation;
    public final int surahNumber;
    public final String[] tabTitles;
    public Integer translationTextColor;
    public Integer translationTextSize;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReadItemViewHolder readItemViewHolder = (ReadItemViewHolder) holder;
        // Positions start at 0 and ayah numbers at 1, so position 0 shows "1.".
        int ayatNumber = position + 1;
        String numberText = ayatNumber + ".";
        Object arabicItem = this.dataArabic.get(position);
        Intrinsics.checkNotNullExpressionValue(arabicItem, "dataArabic[position]");
        String arabic = (String) arabicItem;
        Object latinItem = this.dataLatin.get(position);
        Intrinsics.checkNotNullExpressionValue(latinItem, "dataLatin[position]");
        String latin = (String) latinItem;
        Object translationItem = this.dataTranslation.get(position);
        Intrinsics.checkNotNullExpressionValue(translationItem, "dataTranslation[position]");
        String translation = (String) translationItem;
        MaterialTextView numberView = readItemViewHolder.numberText;
        numberView.setText(numberText);
        MaterialTextView arabicView = readItemViewHolder.arabicText;
        arabicView.setText(arabic);
        MaterialTextView latinView = readItemViewHolder.latinText;
        latinView.setText(latin);
        MaterialTextView translationView = readItemViewHolder.translationText;
        translationView.setText(translation);
        String[] tabTitles = this.tabTitles;
        String firstTitle = tabTitles[0];
        String mode = this.mode;
        MaterialTextView descView = readItemViewHolder.descText;
        // The first tab hides the description and the second tab shows it. For any other mode the
        // visibility is left as the recycled view had it.
        if (Intrinsics.areEqual(mode, firstTitle)) {
            descView.setVisibility(View.GONE);
        } else if (Intrinsics.areEqual(mode, tabTitles[1])) {
            descView.setVisibility(View.VISIBLE);
            ArrayList dataDesc = this.dataDesc;
            Intrinsics.checkNotNull(dataDesc);
            Object desc = dataDesc.get(position);
            Intrinsics.checkNotNullExpressionValue(desc, "dataDesc!![position]");
            descView.setText((String) desc);
        }
        Boolean showArabic = this.showArabic;
        // Throws if a bind happens before readSettings has filled the fields.
        Intrinsics.checkNotNull(showArabic);
        arabicView.setVisibility(showArabic.booleanValue() ? View.VISIBLE : View.GONE);
        Integer arabicTextSize = this.arabicTextSize;
        Intrinsics.checkNotNull(arabicTextSize);
        // setTextSize(float) takes sp units, so the default 32 means 32sp.
        arabicView.setTextSize((float) arabicTextSize.intValue());
        Integer arabicTextColor = this.arabicTextColor;
        Intrinsics.checkNotNull(arabicTextColor);
        arabicView.setTextColor(arabicTextColor.intValue());
        Boolean showLatin = this.showLatin;
        Intrinsics.checkNotNull(showLatin);
        latinView.setVisibility(showLatin.booleanValue() ? View.VISIBLE : View.GONE);
        Integer latinTextSize = this.latinTextSize;
        Intrinsics.checkNotNull(latinTextSize);
        latinView.setTextSize((float) latinTextSize.intValue());
        Integer latinTextColor = this.latinTextColor;
        Intrinsics.checkNotNull(latinTextColor);
        latinView.setTextColor(latinTextColor.intValue());
        Boolean showTranslation = this.showTranslation;
        Intrinsics.checkNotNull(showTranslation);
        translationView.setVisibility(showTranslation.booleanValue() ? View.VISIBLE : View.GONE);
        Integer translationTextSize = this.translationTextSize;
        Intrinsics.checkNotNull(translationTextSize);
        translationView.setTextSize((float) translationTextSize.intValue());
        Integer translationTextColor = this.translationTextColor;
        Intrinsics.checkNotNull(translationTextColor);
        translationView.setTextColor(translationTextColor.intValue());
        Activity activity = this.activity;
        // Fallback file for a mode that matches neither tab title, the same one saveMarker falls
        // back to, so reads and writes of a marker always use the same file.
        SharedPreferences markerPrefs = activity.getSharedPreferences("", Context.MODE_PRIVATE);
        if (Intrinsics.areEqual(mode, tabTitles[0])) {
            markerPrefs = activity.getSharedPreferences("sp_marker", Context.MODE_PRIVATE);
        } else if (Intrinsics.areEqual(mode, tabTitles[1])) {
            markerPrefs = activity.getSharedPreferences("sp_marker_juz", Context.MODE_PRIVATE);
        }
        // Missing keys read as 0, so with no marker stored no row matches.
        int markedSurah = markerPrefs.getInt("marked_surah_number", 0);
        int markedAyat = markerPrefs.getInt("marked_ayat_number", 0);
        int surahNumber = this.surahNumber;
        // The highlight shows only when both the stored surah and the stored ayah match. For
        // example, a marker of surah 2, ayah 5 lights position 4 in the adapter for surah 2. The
        // default 0 never matches, since ayatNumber starts at 1. Resource 0 clears a highlight left
        // on a recycled row.
        if (markedSurah != surahNumber || markedAyat != ayatNumber) {
            numberView.setBackgroundResource(0);
        } else {
            numberView.setBackgroundResource(R.drawable.my_bg_marker);
        }
        // A new listener is attached on each bind, so a recycled row never keeps an earlier row's
        // position. The value 6 selects the action in QuranClickListener.
        readItemViewHolder.optionText.setOnClickListener(new QuranClickListener(this, readItemViewHolder, position, 6));
    }

    /**
     * Settings are read from preferences when the first holder is created, so later holders keep
     * a live preview's values. By default all three lines show, sized 32, 14 and 14.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Does real work only for the first holder; for later holders it returns at once.
        readSettings();
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.quran_read_item_ayat, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf\u2026           parent, false)");
        return new ReadItemViewHolder(inflate);
    }

    /**
     * Loads display settings once per adapter. It uses showArabic as the "already loaded" flag,
     * and that works because the method sets all nine fields together. Visibility defaults to true
     * and sizes to 32, 14 and 14.
     */
    private void readSettings() {
        if (this.showArabic != null) {
            return;
        }
        Activity activity2 = this.activity;
        SharedPreferences readingModePrefs = activity2.getSharedPreferences("sp_reading_mode", Context.MODE_PRIVATE);
        this.showArabic = Boolean.valueOf(readingModePrefs.getBoolean("arabic", true));
        this.showLatin = Boolean.valueOf(readingModePrefs.getBoolean("latin", true));
        this.showTranslation = Boolean.valueOf(readingModePrefs.getBoolean("translation", true));
        SharedPreferences fontSizePrefs = activity2.getSharedPreferences("sp_font_size", Context.MODE_PRIVATE);
        this.arabicTextSize = Integer.valueOf(fontSizePrefs.getInt("arabic", 32));
        this.latinTextSize = Integer.valueOf(fontSizePrefs.getInt("latin", 14));
        this.translationTextSize = Integer.valueOf(fontSizePrefs.getInt("translation", 14));
        SharedPreferences fontColorPrefs = activity2.getSharedPreferences("sp_font_color", Context.MODE_PRIVATE);
        // For a non-premium user the stored colors are overwritten with the theme colors each time
        // settings load. So custom colors last only while isPremium is true, and a premium user's
        // stored colors are read unchanged.
        if (!AdHelper.isPremium(activity2)) {
            SharedPreferences.Editor editor = fontColorPrefs.edit();
            editor.putInt("arabic", ContextCompat.getColor(activity2, R.color.color_text));
            editor.putInt("latin", ContextCompat.getColor(activity2, R.color.color_primary));
            editor.putInt("translation", ContextCompat.getColor(activity2, R.color.color_text));
            // apply() writes to disk later but updates the in-memory preferences at once, so the
            // reads just below already see the reset colors.
            editor.apply();
        }
        // The fallback colors are the same theme colors used for the reset, so a new install and a
        // non-premium user look the same.
        this.arabicTextColor = Integer.valueOf(fontColorPrefs.getInt("arabic", ContextCompat.getColor(activity2, R.color.color_text)));
        this.latinTextColor = Integer.valueOf(fontColorPrefs.getInt("latin", ContextCompat.getColor(activity2, R.color.color_primary)));
        this.translationTextColor = Integer.valueOf(fontColorPrefs.getInt("translation", ContextCompat.getColor(activity2, R.color.color_text)));
    }

    @Override
    public final int getItemCount() {
        return this.dataArabic.size();
    }

    public QuranReadAdapter(Activity activity, String mode, int surah, ArrayList dataArabic, ArrayList dataLatin, ArrayList dataTranslation, ArrayList dataDesc) {
        Intrinsics.checkNotNullParameter(activity, "context");
        this.activity = activity;
        this.mode = mode;
        this.surahNumber = surah;
        this.dataArabic = dataArabic;
        this.dataLatin = dataLatin;
        this.dataTranslation = dataTranslation;
        this.dataDesc = dataDesc;
        // Loaded once for the mode checks. Both bind and saveMarker read entries 0 and 1, so the
        // array needs at least two items.
        String[] tabTitles = activity.getResources().getStringArray(R.array.main_tab_title);
        Intrinsics.checkNotNullExpressionValue(tabTitles, "context.resources.getStr\u2026y(R.array.main_tab_title)");
        this.tabTitles = tabTitles;
    }

    /**
     * Stores the marker of the given surah, ayah, tab mode and surah name in the same per-mode file
     * that onBindViewHolder reads.
     */
    public final void saveMarker(int surah, int ayat, String mode, String surahName) {
        SharedPreferences markerPrefs;
        Activity activity = this.activity;
        // Used when mode matches neither title, the same fallback onBindViewHolder reads from.
        SharedPreferences defaultPrefs = activity.getSharedPreferences("", Context.MODE_PRIVATE);
        String[] tabTitles = this.tabTitles;
        if (Intrinsics.areEqual(mode, tabTitles[0])) {
            markerPrefs = activity.getSharedPreferences("sp_marker", Context.MODE_PRIVATE);
        } else if (Intrinsics.areEqual(mode, tabTitles[1])) {
            markerPrefs = activity.getSharedPreferences("sp_marker_juz", Context.MODE_PRIVATE);
        } else {
            markerPrefs = defaultPrefs;
        }
        SharedPreferences.Editor editor = markerPrefs.edit();
        editor.putString("marked_surah_name", surahName);
        editor.putInt("marked_surah_number", surah);
        editor.putInt("marked_ayat_number", ayat);
        // apply() persists in the background. Rows bound later read the new marker, but rows
        // already shown keep their highlight until they are bound again.
        editor.apply();
        // A surah name equal to the string "null" means the marker was removed. The numbers are
        // still written above; only the toast differs.
        if (Intrinsics.areEqual(surahName, "null")) {
            Toast.makeText(activity, activity.getResources().getString(R.string.quran_read_message_marker_removed), Toast.LENGTH_SHORT).show();
            return;
        }
        // For a name S and ayat 5 the toast reads "S" plus the localized ayat word and "5", then
        // the localized "marked" text on a second line.
        Toast.makeText(activity, surahName + ' ' + activity.getResources().getString(R.string.ayat) + ' ' + ayat + "\n" + activity.getResources().getString(R.string.marked), Toast.LENGTH_SHORT).show();
    }
}
