/*
 * Row holder that looks up the number and name text views once, when the row view is created, so
 * later binding can reuse them.
 */
package app.quran.ui;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.jalrenor.alquran_indonesia.R;

public final class NumberedViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final MaterialTextView nameView;
    public final MaterialTextView numberView;

    public NumberedViewHolder(View view) {
        super(view);
        this.numberView = view.findViewById(R.id.item_number);
        this.nameView = view.findViewById(R.id.item_name);
    }
}
