/*
 * Turns touches on a RecyclerView into row taps and long presses for a RecyclerItemClickListener.
 * Intercepted events go to a GestureDetector whose RecyclerLongPressListener handles long presses
 * itself. When the detector reports a tap over a row, onItemClick gets that row and its adapter
 * position. Interception always returns false, so the RecyclerView still scrolls and the rows
 * still get their own touches.
 */
package app.quran.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    public final RecyclerItemClickListener listener;

    public final GestureDetector gestureDetector;


    public RecyclerTouchListener( Context context,  RecyclerView recyclerView, RecyclerItemClickListener listener) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");

        this.listener = listener;


        // The gesture listener gets this instance so its long press can reach the same listener
        // field.
        gestureDetector = new GestureDetector(context, new RecyclerLongPressListener(recyclerView, this));

    }

    @Override
    public boolean onInterceptTouchEvent( RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");

        View child = rv.findChildViewUnder(e.getX(), e.getY());

        // The && order means events that land on no row are never passed to the detector.
        if ((child) != null && gestureDetector.onTouchEvent(e)) {

            // The value -1 stays when there is no holder, so the listener must handle -1.
            int position = -1;

            RecyclerView.ViewHolder holder = rv.getChildViewHolder(child);

            if (holder != null) {

                // This can also be RecyclerView.NO_POSITION (-1), for example for a row being
                // removed.
                position = holder.getAbsoluteAdapterPosition();
            }

            listener.onItemClick(child, position);
        }

        // The adapter's own click handlers still work because the touch is never taken over here.
        return false;
    }

    @Override
    public void onTouchEvent( RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
