/*
 * Row holder that looks up the six text views of one reading item once, at construction. Binding a
 * recycled row then reuses these references instead of searching the view tree again.
 */
package app.quran.ui;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.jalrenor.alquran_indonesia.R;

public final class ReadItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

  public final MaterialTextView arabicText;
  public final MaterialTextView descText;
  public final MaterialTextView latinText;
  public final MaterialTextView numberText;
  public final MaterialTextView optionText;
  public final MaterialTextView translationText;

  /**
   * view must be an inflated row containing item_number, item_desc, item_option, item_arabic,
   * item_latin and item_translation. A layout missing any of these ids fails here, at creation,
   * not at bind time.
   */
  public ReadItemViewHolder(View view) {
    super(view);
    View numberItem = view.findViewById(R.id.item_number);
    // Throws, with the lookup expression as its message, when findViewById returns null.
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(numberItem, "view.findViewById(R.id.item_number)");
    // The cast throws ClassCastException if the view under that id is not a MaterialTextView.
    this.numberText = (MaterialTextView) numberItem;
    View descItem = view.findViewById(R.id.item_desc);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(descItem, "view.findViewById(R.id.item_desc)");
    this.descText = (MaterialTextView) descItem;
    View optionItem = view.findViewById(R.id.item_option);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(optionItem, "view.findViewById(R.id.item_option)");
    this.optionText = (MaterialTextView) optionItem;
    View arabicItem = view.findViewById(R.id.item_arabic);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(arabicItem, "view.findViewById(R.id.item_arabic)");
    this.arabicText = (MaterialTextView) arabicItem;
    View latinItem = view.findViewById(R.id.item_latin);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(latinItem, "view.findViewById(R.id.item_latin)");
    this.latinText = (MaterialTextView) latinItem;
    View translationItem = view.findViewById(R.id.item_translation);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(translationItem, "view.findViewById(R.id.item_translation)");
    this.translationText = (MaterialTextView) translationItem;
  }
}
