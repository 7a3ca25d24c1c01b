package app.quran.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.jalrenor.alquran_indonesia.R;

import recycler.RecyclerViewHolderBase;
import runtime.NullChecks;

/**
 * Holds the container, name and desc views of a surah row. A missing id fails in the constructor
 * with that id in the message. Each view must match its cast type.
 */
public final class SurahViewHolder2 extends RecyclerViewHolderBase {

     public final ConstraintLayout container;

     public final MaterialTextView name;

     public final MaterialTextView desc;


    public SurahViewHolder2( View view) {

        super(view);
        View childView = view.findViewById(R.id.item_container);

        NullChecks.checkNotNullExpressionValue(childView, "view.findViewById(R.id.item_container)");

        this.container = (ConstraintLayout) childView;

        childView = view.findViewById(R.id.item_name);

        NullChecks.checkNotNullExpressionValue(childView, "view.findViewById(R.id.item_name)");

        this.name = (MaterialTextView) childView;

        childView = view.findViewById(R.id.item_desc);

        NullChecks.checkNotNullExpressionValue(childView, "view.findViewById(R.id.item_desc)");

        this.desc = (MaterialTextView) childView;

    }
}
