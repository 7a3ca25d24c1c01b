package app.quran.ui;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.jalrenor.alquran_indonesia.R;

import checks.NullChecks;
import lists.RecyclerViewHolderBase;

/**
 * Holds the four views of one AsmaulHusnaAdapter row.
 */
public final class NameViewHolder extends RecyclerViewHolderBase {
    public final MaterialTextView arabicText;
    public final MaterialTextView latinText;
    public final MaterialTextView numberText;
    public final MaterialTextView translationText;

    public NameViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.item_number);
        NullChecks.checkExpressionValue(findViewById, "view.findViewById(R.id.item_number)");
        this.numberText = (MaterialTextView) findViewById;
        View findViewById2 = view.findViewById(R.id.item_arabic);
        NullChecks.checkExpressionValue(findViewById2, "view.findViewById(R.id.item_arabic)");
        this.arabicText = (MaterialTextView) findViewById2;
        // The item_name view is exposed as latinText. Each cast throws ClassCastException if the
        // layout uses another view type.
        View findViewById3 = view.findViewById(R.id.item_name);
        NullChecks.checkExpressionValue(findViewById3, "view.findViewById(R.id.item_name)");
        this.latinText = (MaterialTextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.item_translation);
        NullChecks.checkExpressionValue(findViewById4, "view.findViewById(R.id.item_translation)");
        this.translationText = (MaterialTextView) findViewById4;
    }
}
