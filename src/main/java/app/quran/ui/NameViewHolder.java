/*
 * Keeps the four text views of one name row: number, Arabic, Latin and translation. It finds each
 * of them by id once, when the holder is created, so AsmaulHusnaAdapter can set their text on
 * every bind without searching the view tree again.
 */
package app.quran.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.jalrenor.alquran_indonesia.R;

import kotlin.jvm.internal.Intrinsics;

public final class NameViewHolder extends RecyclerView.ViewHolder {
    public final MaterialTextView arabicText;
    public final MaterialTextView latinText;
    public final MaterialTextView numberText;
    public final MaterialTextView translationText;

    public NameViewHolder(View view) {
        super(view);
        // Each lookup is null-checked before its cast. A missing id fails at once with a message
        // naming that lookup, and a view of another type throws ClassCastException.
        View numberItem = view.findViewById(R.id.item_number);
        Intrinsics.checkNotNullExpressionValue(numberItem, "view.findViewById(R.id.item_number)");
        this.numberText = (MaterialTextView) numberItem;
        View arabicItem = view.findViewById(R.id.item_arabic);
        Intrinsics.checkNotNullExpressionValue(arabicItem, "view.findViewById(R.id.item_arabic)");
        this.arabicText = (MaterialTextView) arabicItem;
        // The field named latinText is filled from the item_name id, so the layout's name view
        // shows the "latin" value.
        View nameItem = view.findViewById(R.id.item_name);
        Intrinsics.checkNotNullExpressionValue(nameItem, "view.findViewById(R.id.item_name)");
        this.latinText = (MaterialTextView) nameItem;
        // item_translation is cast to MaterialTextView, like the three views before it.
        View translationItem = view.findViewById(R.id.item_translation);
        Intrinsics.checkNotNullExpressionValue(translationItem, "view.findViewById(R.id.item_translation)");
        this.translationText = (MaterialTextView) translationItem;
    }
}
