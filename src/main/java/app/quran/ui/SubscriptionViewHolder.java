/*
 * Keeps the views of one subscription option row: a card, the duration number and duration name
 * texts, a price text and a radio button. It finds each by id once, when the holder is created.
 * Each lookup is null-checked with a message naming that call and then cast to its Material type.
 * So a layout that lacks an id, or uses a different view class, fails when the holder is built
 * rather than later when it is bound.
 */
package app.quran.ui;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.jalrenor.alquran_indonesia.R;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionViewHolder extends RecyclerView.ViewHolder {
    /**
     * item_subscribe_layout must be a MaterialCardView, or the cast below throws
     * ClassCastException.
     */
    public final MaterialCardView cardLayout;
    public final MaterialTextView durationNameText;
    public final MaterialTextView durationNumberText;
    public final MaterialTextView priceText;
    /**
     * Each row holds its own radio button; nothing here joins the rows into one group, so keeping
     * a single selection is up to the code that binds them.
     */
    public final MaterialRadioButton radioButton;

    public SubscriptionViewHolder(View view) {
        super(view);
        View layoutItem = view.findViewById(R.id.item_subscribe_layout);
        Intrinsics.checkNotNullExpressionValue(layoutItem, "view.findViewById(R.id.item_subscribe_layout)");
        this.cardLayout = (MaterialCardView) layoutItem;
        // The duration is split across two texts, number and name, found by separate ids.
        View durationNumberItem = view.findViewById(R.id.item_subscribe_duration_number);
        Intrinsics.checkNotNullExpressionValue(durationNumberItem, "view.findViewById(R.id.i\u2026ubscribe_duration_number)");
        this.durationNumberText = (MaterialTextView) durationNumberItem;
        View durationNameItem = view.findViewById(R.id.item_subscribe_duration_name);
        Intrinsics.checkNotNullExpressionValue(durationNameItem, "view.findViewById(R.id.i\u2026_subscribe_duration_name)");
        this.durationNameText = (MaterialTextView) durationNameItem;
        View priceItem = view.findViewById(R.id.item_subscribe_price);
        Intrinsics.checkNotNullExpressionValue(priceItem, "view.findViewById(R.id.item_subscribe_price)");
        this.priceText = (MaterialTextView) priceItem;
        // item_subscribe_radio_button must be a MaterialRadioButton in the layout.
        View radioButtonItem = view.findViewById(R.id.item_subscribe_radio_button);
        Intrinsics.checkNotNullExpressionValue(radioButtonItem, "view.findViewById(R.id.i\u2026m_subscribe_radio_button)");
        this.radioButton = (MaterialRadioButton) radioButtonItem;
    }
}
