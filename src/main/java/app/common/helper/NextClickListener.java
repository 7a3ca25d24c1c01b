package app.common.helper;

import android.view.View;

import com.jalrenor.alquran_indonesia.ActivityAudio;
import com.jalrenor.alquran_indonesia.ServiceAudio;

import java.util.ArrayList;

/**
 * Skips to the start of the next surah (source 0) or the next favorite (source 1), wrapping
 * from the last to the first. It acts only while the service is bound and playing or loading.
 */
public final class NextClickListener implements View.OnClickListener {
    public final ActivityAudio activity;

    public NextClickListener(ActivityAudio activity) {
        this.activity = activity;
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
        int next;
        if (playFrom == 1) {
            ArrayList<Integer> favorites = service.getFavoriteStartAyats();
            int slot = service.getSurahFavoritePlay;
            next = favorites.get(slot < favorites.size() - 1 ? slot + 1 : 0);
        } else {
            // pos also holds the end marker after the last surah, so 114 surahs wrap at index 113.
            int surahIndex = service.getLastPlaySurah();
            next = service.pos.get(surahIndex < 113 ? surahIndex + 1 : 0);
        }
        service.playAyat(next, playFrom);
    }
}
