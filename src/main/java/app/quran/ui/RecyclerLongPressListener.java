package app.quran.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import recycler.RecyclerViewHolderBase;
import runtime.NullChecks;

/**
 * Gesture callbacks for RecyclerTouchListener. A long press over a child passes that child to the
 * owner's listener.
 */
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
        NullChecks.checkNotNullParameter(e, "e");
        float x = e.getX();
        float y = e.getY();
        View child = this.recyclerView.B(x, y);
        // A long press outside every child is ignored.
        if (child != null) {
            RecyclerItemClickListener listener = this.owner.listener;
            View pressedView = child;
            RecyclerViewHolderBase holder = RecyclerView.K(child);
            RecyclerView r;
            if (holder != null && (r = holder.ownerRecyclerView) != null) {
                r.H(holder);
            }
            listener.onLongClick(pressedView);
        }
    }

    /**
     * Returning true makes the GestureDetector report the completed tap. RecyclerTouchListener
     * turns that report into onItemClick.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        NullChecks.checkNotNullParameter(e, "e");
        return true;
    }
}
