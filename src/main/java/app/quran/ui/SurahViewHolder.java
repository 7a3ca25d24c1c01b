package app.quran.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;
import com.jalrenor.alquran_indonesia.R;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the five views of one list row, looked up once when the holder is created.
 */
public final class SurahViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout frameLayout;
    public final MaterialTextView nameText;
    public final MaterialTextView numberText;
    public final MaterialTextView optionText;
    public final MaterialTextView surahNumberText;

    /**
     * Each lookup goes through NullChecks before its cast. The casts throw ClassCastException if
     * the layout uses other view types, so item_frame must be a LinearLayout.
     */
    public SurahViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.item_number);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.item_number)");
        this.numberText = (MaterialTextView) findViewById;
        View findViewById2 = view.findViewById(R.id.item_name);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.item_name)");
        this.nameText = (MaterialTextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.item_number_surah);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.item_number_surah)");
        this.surahNumberText = (MaterialTextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.item_option);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.item_option)");
        this.optionText = (MaterialTextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.item_frame);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.item_frame)");
        this.frameLayout = (LinearLayout) findViewById5;
    }
}
