package app.quran.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

/**
 * The reading screen's scroll listener: the bismillah header and its divider show while the list
 * is at its top and hide once it scrolls away.
 */
public final class BismillahScrollListener extends RecyclerView.OnScrollListener {
    public final MaterialTextView bismillah;
    public final MaterialDivider divider;

    public BismillahScrollListener(MaterialTextView bismillah, MaterialDivider divider) {
        this.bismillah = bismillah;
        this.divider = divider;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int visibility = recyclerView.canScrollVertically(-1) ? View.GONE : View.VISIBLE;
        if (this.bismillah.getVisibility() != visibility) {
            this.bismillah.setVisibility(visibility);
            this.divider.setVisibility(visibility);
        }
    }
}
