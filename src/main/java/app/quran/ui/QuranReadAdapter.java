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

/**
 * Rows come from parallel lists indexed by position: dataArabic, dataLatin and dataTranslation,
 * plus dataDesc in the second tab mode. The count follows dataArabic, so the other lists must be
 * at least as long.
 */
public final class QuranReadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public Integer arabicTextColor;
    public Integer arabicTextSize;
    public final ArrayList dataArabic;
    public final ArrayList dataDesc;
    public final ArrayList dataLatin;
    public final ArrayList dataTranslation;
    public Integer latinTextColor;
    public Integer latinTextSize;
    public final String mode;
    public Boolean showArabic;
    public Boolean showLatin;
    public Boolean showTranslation;
    public final int surahNumber;
    public final String[] tabTitles;
    public Integer translationTextColor;
    public Integer translationTextSize;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolderBase, int i) {
        ReadItemViewHolder readItemViewHolder = (ReadItemViewHolder) recyclerViewHolderBase;
        // Rows are numbered from 1: position 0 shows "1." and matches marked ayah 1.
        int i2 = i + 1;
        String str2 = i2 + ".";
        Object obj = this.dataArabic.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "dataArabic[position]");
        String str3 = (String) obj;
        Object obj2 = this.dataLatin.get(i);
        Intrinsics.checkNotNullExpressionValue(obj2, "dataLatin[position]");
        String str4 = (String) obj2;
        Object obj3 = this.dataTranslation.get(i);
        Intrinsics.checkNotNullExpressionValue(obj3, "dataTranslation[position]");
        String str5 = (String) obj3;
        MaterialTextView materialTextView = readItemViewHolder.numberText;
        materialTextView.setText(str2);
        MaterialTextView materialTextView2 = readItemViewHolder.arabicText;
        materialTextView2.setText(str3);
        MaterialTextView materialTextView3 = readItemViewHolder.latinText;
        materialTextView3.setText(str4);
        MaterialTextView materialTextView4 = readItemViewHolder.translationText;
        materialTextView4.setText(str5);
        // mode is matched against the first two entries of main_tab_title. The first hides the
        // description row. The second shows it from dataDesc, which must then be non-null.
        String[] strArr = this.tabTitles;
        String str6 = strArr[0];
        String str7 = this.mode;
        MaterialTextView materialTextView5 = readItemViewHolder.descText;
        if (Intrinsics.areEqual(str7, str6)) {
            materialTextView5.setVisibility(8);
        } else if (Intrinsics.areEqual(str7, strArr[1])) {
            materialTextView5.setVisibility(0);
            ArrayList arrayList = this.dataDesc;
            Intrinsics.checkNotNull(arrayList);
            Object obj4 = arrayList.get(i);
            Intrinsics.checkNotNullExpressionValue(obj4, "dataDesc!![position]");
            materialTextView5.setText((String) obj4);
        }
        // These settings are loaded in onCreateViewHolder, so they are set before any bind. A bind
        // without them fails the null checks.
        Boolean bool = this.showArabic;
        Intrinsics.checkNotNull(bool);
        materialTextView2.setVisibility(bool.booleanValue() ? 0 : 8);
        // Sizes are in sp, the unit of TextView.setTextSize(float).
        Integer num = this.arabicTextSize;
        Intrinsics.checkNotNull(num);
        materialTextView2.setTextSize((float) num.intValue());
        Integer num2 = this.arabicTextColor;
        Intrinsics.checkNotNull(num2);
        materialTextView2.setTextColor(num2.intValue());
        Boolean bool2 = this.showLatin;
        Intrinsics.checkNotNull(bool2);
        materialTextView3.setVisibility(bool2.booleanValue() ? 0 : 8);
        Integer num3 = this.latinTextSize;
        Intrinsics.checkNotNull(num3);
        materialTextView3.setTextSize((float) num3.intValue());
        Integer num4 = this.latinTextColor;
        Intrinsics.checkNotNull(num4);
        materialTextView3.setTextColor(num4.intValue());
        Boolean bool3 = this.showTranslation;
        Intrinsics.checkNotNull(bool3);
        materialTextView4.setVisibility(bool3.booleanValue() ? 0 : 8);
        Integer num5 = this.translationTextSize;
        Intrinsics.checkNotNull(num5);
        materialTextView4.setTextSize((float) num5.intValue());
        Integer num6 = this.translationTextColor;
        Intrinsics.checkNotNull(num6);
        materialTextView4.setTextColor(num6.intValue());
        Activity activity2 = this.activity;
        SharedPreferences sharedPreferences = activity2.getSharedPreferences("", 0);
        // The marker is stored per mode: sp_marker for the first tab title, sp_marker_juz for the
        // second.
        if (Intrinsics.areEqual(str7, strArr[0])) {
            sharedPreferences = activity2.getSharedPreferences("sp_marker", 0);
        } else if (Intrinsics.areEqual(str7, strArr[1])) {
            sharedPreferences = activity2.getSharedPreferences("sp_marker_juz", 0);
        }
        int i3 = sharedPreferences.getInt("marked_surah_number", 0);
        int i4 = sharedPreferences.getInt("marked_ayat_number", 0);
        int i5 = this.surahNumber;
        // The highlight shows only when both the stored surah and the stored ayah match. For
        // example, a marker of surah 2, ayah 5 lights position 4 in the adapter for surah 2. The
        // default 0 never matches, since i2 starts at 1. Resource 0 clears a highlight left on a
        // recycled row.
        if (i3 != i5 || i4 != i2) {
            materialTextView.setBackgroundResource(0);
        } else {
            materialTextView.setBackgroundResource(R.drawable.my_bg_marker);
        }
        // The listener is rebuilt on every bind so it carries this row's position.
        readItemViewHolder.optionText.setOnClickListener(new QuranClickListener(this, readItemViewHolder, i, 6));
    }

    /**
     * Settings are read from preferences when the first holder is created, so later holders keep
     * a live preview's values. By default all three lines show, sized 32, 14 and 14.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        readSettings();
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.quran_read_item_ayat, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf\u2026           parent, false)");
        return new ReadItemViewHolder(inflate);
    }

    private void readSettings() {
        if (this.showArabic != null) {
            return;
        }
        Activity activity2 = this.activity;
        SharedPreferences sharedPreferences = activity2.getSharedPreferences("sp_reading_mode", 0);
        this.showArabic = Boolean.valueOf(sharedPreferences.getBoolean("arabic", true));
        this.showLatin = Boolean.valueOf(sharedPreferences.getBoolean("latin", true));
        this.showTranslation = Boolean.valueOf(sharedPreferences.getBoolean("translation", true));
        SharedPreferences sharedPreferences2 = activity2.getSharedPreferences("sp_font_size", 0);
        this.arabicTextSize = Integer.valueOf(sharedPreferences2.getInt("arabic", 32));
        this.latinTextSize = Integer.valueOf(sharedPreferences2.getInt("latin", 14));
        this.translationTextSize = Integer.valueOf(sharedPreferences2.getInt("translation", 14));
        SharedPreferences sharedPreferences3 = activity2.getSharedPreferences("sp_font_color", 0);
        // Without premium, the stored colours are reset to the theme colours before being read, so
        // custom colours apply only for premium users. apply() updates the in-memory preferences
        // at once, so the reads below see the reset values.
        if (!AdHelper.isPremium(activity2)) {
            SharedPreferences.Editor edit = sharedPreferences3.edit();
            edit.putInt("arabic", ContextCompat.getColor(activity2, R.color.color_text));
            edit.putInt("latin", ContextCompat.getColor(activity2, R.color.color_primary));
            edit.putInt("translation", ContextCompat.getColor(activity2, R.color.color_text));
            edit.apply();
        }
        this.arabicTextColor = Integer.valueOf(sharedPreferences3.getInt("arabic", ContextCompat.getColor(activity2, R.color.color_text)));
        this.latinTextColor = Integer.valueOf(sharedPreferences3.getInt("latin", ContextCompat.getColor(activity2, R.color.color_primary)));
        this.translationTextColor = Integer.valueOf(sharedPreferences3.getInt("translation", ContextCompat.getColor(activity2, R.color.color_text)));
    }

    @Override
    public final int getItemCount() {
        return this.dataArabic.size();
    }

    /**
     * dataDesc may be null unless mode equals the second tab title. main_tab_title needs at least
     * two entries.
     */
    public QuranReadAdapter(Activity activity2, String str, int i, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, ArrayList arrayList4) {
        Intrinsics.checkNotNullParameter(activity2, "context");
        this.activity = activity2;
        this.mode = str;
        this.surahNumber = i;
        this.dataArabic = arrayList;
        this.dataLatin = arrayList2;
        this.dataTranslation = arrayList3;
        this.dataDesc = arrayList4;
        String[] stringArray = activity2.getResources().getStringArray(R.array.main_tab_title);
        Intrinsics.checkNotNullExpressionValue(stringArray, "context.resources.getStr\u2026y(R.array.main_tab_title)");
        this.tabTitles = stringArray;
    }

    /**
     * i is the surah number, i2 the ayah, str the mode and str2 the surah name. The marker goes to
     * the same per-mode file that onBindViewHolder reads.
     */
    public final void saveMarker(int i, int i2, String str, String str2) {
        SharedPreferences sharedPreferences;
        Activity activity2 = this.activity;
        SharedPreferences sharedPreferences2 = activity2.getSharedPreferences("", 0);
        String[] strArr = this.tabTitles;
        if (Intrinsics.areEqual(str, strArr[0])) {
            sharedPreferences = activity2.getSharedPreferences("sp_marker", 0);
        } else if (Intrinsics.areEqual(str, strArr[1])) {
            sharedPreferences = activity2.getSharedPreferences("sp_marker_juz", 0);
        } else {
            sharedPreferences = sharedPreferences2;
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("marked_surah_name", str2);
        edit.putInt("marked_surah_number", i);
        edit.putInt("marked_ayat_number", i2);
        edit.apply();
        // The literal string "null" as the name marks a removal. The numbers passed are still
        // stored as given.
        if (Intrinsics.areEqual(str2, "null")) {
            Toast.makeText(activity2, activity2.getResources().getString(R.string.quran_read_message_marker_removed), 0).show();
            return;
        }
        // For name X and ayah 5, the toast reads "X", the ayat string and "5", then the marked
        // text on a new line.
        Toast.makeText(activity2, str2 + ' ' + activity2.getResources().getString(R.string.ayat) + ' ' + i2 + "\n" + activity2.getResources().getString(R.string.marked), 0).show();
    }
}
