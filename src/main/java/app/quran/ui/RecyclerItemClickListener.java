package app.quran.ui;

import android.view.View;

/**
 * Callbacks that RecyclerTouchListener and RecyclerLongPressListener call for taps and long
 * presses on rows.
 */
public interface RecyclerItemClickListener {

    public void onItemClick(View view, int position);

    public void onLongClick(View view);

}
