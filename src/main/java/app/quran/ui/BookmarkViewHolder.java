package app.quran.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;
import com.jalrenor.alquran_indonesia.R;

import recycler.RecyclerViewHolderBase;
import runtime.NullChecks;

/**
 * Holds the views of a bookmark row. A missing id fails in the constructor with that id in the
 * message. Each view must match the widget type it is cast to.
 */
public final class BookmarkViewHolder extends RecyclerViewHolderBase {

     public final LinearLayout frame;


     public final MaterialTextView number;

     public final MaterialTextView name;

     public final MaterialTextView option;

    public BookmarkViewHolder( View view) {

        super(view);

        View frameView = view.findViewById(R.id.item_frame);

        NullChecks.checkNotNullExpressionValue(frameView, "view.findViewById(R.id.item_frame)");

        this.frame = (LinearLayout) frameView;

        View childView = view.findViewById(R.id.item_number);

        NullChecks.checkNotNullExpressionValue(childView, "view.findViewById(R.id.item_number)");

        this.number = (MaterialTextView) childView;

        childView = view.findViewById(R.id.item_name);

        NullChecks.checkNotNullExpressionValue(childView, "view.findViewById(R.id.item_name)");

        this.name = (MaterialTextView) childView;

        childView = view.findViewById(R.id.item_option);

        NullChecks.checkNotNullExpressionValue(childView, "view.findViewById(R.id.item_option)");

        this.option = (MaterialTextView) childView;

    }
}
