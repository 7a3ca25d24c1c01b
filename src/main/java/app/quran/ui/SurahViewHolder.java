package app.quran.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;
import com.jalrenor.alquran_indonesia.R;

import checks.NullChecks;
import lists.RecyclerViewHolderBase;

/**
 * Holds the five views of one list row, looked up once when the holder is created.
 */
public final class SurahViewHolder extends RecyclerViewHolderBase {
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
        NullChecks.checkExpressionValue(findViewById, "view.findViewById(R.id.item_number)");
        this.numberText = (MaterialTextView) findViewById;
        View findViewById2 = view.findViewById(R.id.item_name);
        NullChecks.checkExpressionValue(findViewById2, "view.findViewById(R.id.item_name)");
        this.nameText = (MaterialTextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.item_number_surah);
        NullChecks.checkExpressionValue(findViewById3, "view.findViewById(R.id.item_number_surah)");
        this.surahNumberText = (MaterialTextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.item_option);
        NullChecks.checkExpressionValue(findViewById4, "view.findViewById(R.id.item_option)");
        this.optionText = (MaterialTextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.item_frame);
        NullChecks.checkExpressionValue(findViewById5, "view.findViewById(R.id.item_frame)");
        this.frameLayout = (LinearLayout) findViewById5;
    }
}
