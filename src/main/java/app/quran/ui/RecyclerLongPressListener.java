/*
 * Gesture callbacks for RecyclerTouchListener's GestureDetector. A long press finds the row under
 * the finger and passes it to the owner's listener. Returning true from onSingleTapUp makes the
 * detector report the tap, which is what makes RecyclerTouchListener fire onItemClick.
 */
package app.quran.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class RecyclerLongPressListener extends GestureDetector.SimpleOnGestureListener {
    public final RecyclerView recyclerView;
    public final RecyclerTouchListener owner;

    public RecyclerLongPressListener(RecyclerView recyclerView,
                                      RecyclerTouchListener owner) {
        this.recyclerView = recyclerView;
        this.owner = owner;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        float x = e.getX();
        float y = e.getY();
        View child = this.recyclerView.findChildViewUnder(x, y);
        // A long press that lands on no row is ignored.
        if (child != null) {
            RecyclerItemClickListener listener = this.owner.listener;
            listener.onLongClick(child);
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        return true;
    }
}
