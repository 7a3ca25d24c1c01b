package app.quran.ui;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.jalrenor.alquran_indonesia.R;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the card, duration, price and radio button views of one subscription row.
 */
public final class SubscriptionViewHolder extends RecyclerView.ViewHolder {
    public final MaterialCardView cardLayout;
    public final MaterialTextView durationNameText;
    public final MaterialTextView durationNumberText;
    public final MaterialTextView priceText;
    public final MaterialRadioButton radioButton;

    /**
     * Views are looked up once. Each cast throws ClassCastException if the layout uses another
     * type, so item_subscribe_layout must be a MaterialCardView and item_subscribe_radio_button a
     * MaterialRadioButton.
     */
    public SubscriptionViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.item_subscribe_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.item_subscribe_layout)");
        this.cardLayout = (MaterialCardView) findViewById;
        View findViewById2 = view.findViewById(R.id.item_subscribe_duration_number);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.i\u2026ubscribe_duration_number)");
        this.durationNumberText = (MaterialTextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.item_subscribe_duration_name);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.i\u2026_subscribe_duration_name)");
        this.durationNameText = (MaterialTextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.item_subscribe_price);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.item_subscribe_price)");
        this.priceText = (MaterialTextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.item_subscribe_radio_button);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.i\u2026m_subscribe_radio_button)");
        this.radioButton = (MaterialRadioButton) findViewById5;
    }
}
