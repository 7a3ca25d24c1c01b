package app.quran.ui;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.jalrenor.alquran_indonesia.R;

/**
 * Holds the six text views of one ayat row so binding does not repeat the lookups. Each id must
 * name a MaterialTextView in the row layout, because any other view type fails its cast here.
 */
public final class ReadItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

  public final MaterialTextView arabicText;
  public final MaterialTextView descText;
  public final MaterialTextView latinText;
  public final MaterialTextView numberText;
  public final MaterialTextView optionText;
  public final MaterialTextView translationText;

  public ReadItemViewHolder(View view) {
    super(view);
    View findViewById = view.findViewById(R.id.item_number);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.item_number)");
    this.numberText = (MaterialTextView) findViewById;
    View findViewById2 = view.findViewById(R.id.item_desc);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.item_desc)");
    this.descText = (MaterialTextView) findViewById2;
    View findViewById3 = view.findViewById(R.id.item_option);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.item_option)");
    this.optionText = (MaterialTextView) findViewById3;
    View findViewById4 = view.findViewById(R.id.item_arabic);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.item_arabic)");
    this.arabicText = (MaterialTextView) findViewById4;
    View findViewById5 = view.findViewById(R.id.item_latin);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.item_latin)");
    this.latinText = (MaterialTextView) findViewById5;
    View findViewById6 = view.findViewById(R.id.item_translation);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.item_translation)");
    this.translationText = (MaterialTextView) findViewById6;
  }
}
