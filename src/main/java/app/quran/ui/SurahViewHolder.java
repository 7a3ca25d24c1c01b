/*
 * Keeps the views of one surah row: a number text, a name text, a surah-number text, an option
 * text and the view found by item_frame. It looks each one up once from the inflated row at
 * construction. The ids item_number and item_name are also used by NameViewHolder, but each holder
 * searches only its own row view, so the lookups don't interfere.
 */
package app.quran.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;
import com.jalrenor.alquran_indonesia.R;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SurahViewHolder extends RecyclerView.ViewHolder {
    /**
     * Found through the item_frame id and held as a LinearLayout.
     */
    public final LinearLayout frameLayout;
    public final MaterialTextView nameText;
    /**
     * Filled from item_number, separate from surahNumberText, which comes from item_number_surah.
     */
    public final MaterialTextView numberText;
    public final MaterialTextView optionText;
    public final MaterialTextView surahNumberText;

    /**
     * Each lookup goes through a null check before its cast. The casts throw ClassCastException if
     * the layout uses other view types, so item_frame must be a LinearLayout.
     */
    public SurahViewHolder(View view) {
        super(view);
        View numberItem = view.findViewById(R.id.item_number);
        Intrinsics.checkNotNullExpressionValue(numberItem, "view.findViewById(R.id.item_number)");
        this.numberText = (MaterialTextView) numberItem;
        View nameItem = view.findViewById(R.id.item_name);
        Intrinsics.checkNotNullExpressionValue(nameItem, "view.findViewById(R.id.item_name)");
        this.nameText = (MaterialTextView) nameItem;
        // A second number view with its own id; the layout must supply both item_number and
        // item_number_surah.
        View surahNumberItem = view.findViewById(R.id.item_number_surah);
        Intrinsics.checkNotNullExpressionValue(surahNumberItem, "view.findViewById(R.id.item_number_surah)");
        this.surahNumberText = (MaterialTextView) surahNumberItem;
        View optionItem = view.findViewById(R.id.item_option);
        Intrinsics.checkNotNullExpressionValue(optionItem, "view.findViewById(R.id.item_option)");
        this.optionText = (MaterialTextView) optionItem;
        View frameItem = view.findViewById(R.id.item_frame);
        Intrinsics.checkNotNullExpressionValue(frameItem, "view.findViewById(R.id.item_frame)");
        this.frameLayout = (LinearLayout) frameItem;
    }
}
