package app.common.helper;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalrenor.alquran_indonesia.ActivityAudio;

/**
 * Layout of the player's lyric list. The user cannot scroll it; the screen scrolls it to the
 * ayat being played, as the newer player's lyric list does.
 */
public final class LyricLayoutManager extends LinearLayoutManager {
    public final ActivityAudio activity;

    public LyricLayoutManager(ActivityAudio activity, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.activity = activity;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
