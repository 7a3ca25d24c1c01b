package app.quran.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.jalrenor.alquran_indonesia.R;

/**
 * Holds the views of a row of the main surah list (main_item_surah), looked up once when the
 * holder is made, so binding does not search the tree again.
 */
public final class MainSurahViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout itemContainer;
    public final MaterialTextView itemNumber;
    public final MaterialTextView itemName;
    public final MaterialTextView itemTranslation;
    public final MaterialTextView itemArabic;

    public MainSurahViewHolder(View view) {
        super(view);
        // Each id must exist in the inflated row with the cast type, or the constructor throws or
        // a field is null.
        this.itemContainer = view.findViewById(R.id.item_container);
        this.itemNumber = view.findViewById(R.id.item_number);
        this.itemName = view.findViewById(R.id.item_name);
        this.itemTranslation = view.findViewById(R.id.item_translation);
        this.itemArabic = view.findViewById(R.id.item_arabic);
    }
}
