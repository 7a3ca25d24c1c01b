/*
 * Finds the container, number, name and option views of a track row (quran_mp3_track_item) once,
 * so TrackAdapter can bind rows without searching again. A missing id fails in the constructor
 * with that id in the message, and each view must match the type it is cast to.
 */
package app.quran.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.jalrenor.alquran_indonesia.R;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class TrackViewHolder extends RecyclerView.ViewHolder {

     /**
      * TrackAdapter sets the tap and long-press handlers on this.
      */
     public final ConstraintLayout container;

     public final MaterialTextView number;

     public final MaterialTextView name;

     /**
      * TrackAdapter sets the option tap handler here, and the long-press popup is anchored to this
      * view.
      */
     public final MaterialTextView option;

    public TrackViewHolder( View view) {

        super(view);

        View childView = view.findViewById(R.id.item_container);

        Intrinsics.checkNotNullExpressionValue(childView, "view.findViewById(R.id.item_container)");

        this.container = (ConstraintLayout) childView;

        childView = view.findViewById(R.id.item_number);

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
