package app.quran.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.jalrenor.alquran_indonesia.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the container, name and desc views of a juz row (main_item_juz). A missing id fails in
 * the constructor with that id in the message. Each view must match its cast type.
 */
public final class JuzViewHolder extends RecyclerView.ViewHolder {

     public final ConstraintLayout container;

     public final MaterialTextView name;

     public final MaterialTextView desc;


    public JuzViewHolder( View view) {

        super(view);
        View childView = view.findViewById(R.id.item_container);

        Intrinsics.checkNotNullExpressionValue(childView, "view.findViewById(R.id.item_container)");

        this.container = (ConstraintLayout) childView;

        childView = view.findViewById(R.id.item_name);

        Intrinsics.checkNotNullExpressionValue(childView, "view.findViewById(R.id.item_name)");

        this.name = (MaterialTextView) childView;

        childView = view.findViewById(R.id.item_desc);

        Intrinsics.checkNotNullExpressionValue(childView, "view.findViewById(R.id.item_desc)");

        this.desc = (MaterialTextView) childView;

    }
}
