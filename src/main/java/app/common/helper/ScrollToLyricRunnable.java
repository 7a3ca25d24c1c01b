package app.common.helper;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrenor.alquran_indonesia.ActivityAudio;

/**
 * Marks the lyric row at index as selected once the list has been laid out at it. A row that is
 * still not laid out has no holder and is left as it is.
 */
public final class ScrollToLyricRunnable implements Runnable {
    public final ActivityAudio activity;
    public final int index;

    public ScrollToLyricRunnable(ActivityAudio activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        RecyclerView.ViewHolder holder = activity.lyricRecyclerView.findViewHolderForAdapterPosition(index);
        if (holder != null) {
            holder.itemView.setSelected(true);
        }
    }
}
