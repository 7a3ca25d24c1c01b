package app.common.helper;

import android.view.View;

import com.jalrenor.alquran_indonesia.ActivityAudio;
import com.jalrenor.alquran_indonesia.ServiceAudio;

import java.util.ArrayList;

/**
 * Skips to the start of the next (forward) or the previous surah (source 0) or favorite (source
 * 1), wrapping from the last to the first and back. It acts only while the service is bound and
 * playing or loading.
 */
class SkipClickListener implements View.OnClickListener {
    public final ActivityAudio activity;
    public final boolean forward;

    SkipClickListener(ActivityAudio activity, boolean forward) {
        this.activity = activity;
        this.forward = forward;
    }

    @Override
    public void onClick(View view) {
        if (!activity.serviceBound) {
            return;
        }
        ServiceAudio service = activity.service;
        if (!service.isPlaying && !service.isLoading) {
            return;
        }
        int playFrom = service.getLastPlayFrom();
        int target;
        if (playFrom == 1) {
            ArrayList<Integer> favorites = service.getFavoriteStartAyats();
            target = favorites.get(step(service.surahFavoritePlay, favorites.size() - 1));
        } else {
            // surahStartAyats also holds the end after the last surah, so 114 surahs wrap at index 113.
            target = service.surahStartAyats.get(step(service.getLastPlaySurah(), 113));
        }
        service.playAyat(target, playFrom);
    }

    /** The index after (or before) index among 0 .. last, wrapping at both ends. */
    public final int step(int index, int last) {
        if (forward) {
            return index < last ? index + 1 : 0;
        }
        return index > 0 ? index - 1 : last;
    }
}
