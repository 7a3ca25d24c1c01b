package app.common.helper;

import android.view.View;

import com.jalrenor.alquran_indonesia.ActivityAudio;
import com.jalrenor.alquran_indonesia.ServiceAudio;

import java.util.ArrayList;

/**
 * Goes back to the start of the previous surah (source 0) or the previous favorite (source 1),
 * wrapping from the first to the last. It acts only while the service is bound and playing or
 * loading.
 */
public final class PrevClickListener implements View.OnClickListener {
    public final ActivityAudio activity;

    public PrevClickListener(ActivityAudio activity) {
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
        int previous;
        if (playFrom == 1) {
            ArrayList<Integer> favorites = service.getFavoriteStartAyats();
            int slot = service.getSurahFavoritePlay;
            previous = favorites.get(slot > 0 ? slot - 1 : favorites.size() - 1);
        } else {
            int surahIndex = service.getLastPlaySurah();
            previous = service.pos.get(surahIndex > 0 ? surahIndex - 1 : 113);
        }
        service.playAyat(previous, playFrom);
    }
}
