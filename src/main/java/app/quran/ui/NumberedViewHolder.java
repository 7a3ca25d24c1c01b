package app.quran.ui;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.jalrenor.alquran_indonesia.R;

public final class NumberedViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final MaterialTextView nameView;
    public final MaterialTextView numberView;

    /**
     * Both ids must resolve to MaterialTextViews in the item layout. Any other view type makes the
     * cast throw.
     */
    public NumberedViewHolder(View view) {
        super(view);
        View numberItem = view.findViewById(R.id.item_number);
        this.numberView = (MaterialTextView) numberItem;
        View nameItem = view.findViewById(R.id.item_name);
        this.nameView = (MaterialTextView) nameItem;
    }
}
