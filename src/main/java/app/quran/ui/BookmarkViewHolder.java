/*
 * Finds the frame, number, name and option views of a bookmark row once, when the holder is made,
 * so BookmarkAdapter can bind rows without searching again. A missing id fails in the constructor
 * with that id in the message, and each view must match the type it is cast to.
 */
package app.quran.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.jalrenor.alquran_indonesia.R;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarkViewHolder extends RecyclerView.ViewHolder {

     /**
      * BookmarkAdapter sets the row's tap handler on this.
      */
     public final LinearLayout frame;


     public final MaterialTextView number;

     public final MaterialTextView name;

     /**
      * BookmarkAdapter sets the option tap handler on this view.
      */
     public final MaterialTextView option;

    public BookmarkViewHolder( View view) {

        super(view);

        View frameView = view.findViewById(R.id.item_frame);

        Intrinsics.checkNotNullExpressionValue(frameView, "view.findViewById(R.id.item_frame)");

        this.frame = (LinearLayout) frameView;

        View childView = view.findViewById(R.id.item_number);

        Intrinsics.checkNotNullExpressionValue(childView, "view.findViewById(R.id.item_number)");

        this.number = (MaterialTextView) childView;

        childView = view.findViewById(R.id.item_name);

        Intrinsics.checkNotNullExpressionValue(childView, "view.findViewById(R.id.item_name)");

        this.name = (MaterialTextView) childView;

        childView = view.findViewById(R.id.item_option);

        Intrinsics.checkNotNullExpressionValue(childView, "view.findViewById(R.id.item_option)");

        this.option = (MaterialTextView) childView;

    }
}
