package app.common.util;

import android.content.Context;
import android.media.MediaPlayer;

import com.jalrenor.alquran_indonesia.ServiceAudio;

import java.util.ArrayList;
import java.util.Random;

/**
 * Moves on to the next ayat when one ends. At the end of a surah, the playlist jumps to a random
 * surah while "shuffle" is on, and the favorites go on to the next favorite or stop after the
 * last one. Playback stops after ayat 6236.
 */
public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ServiceAudio service;

    public MediaCompletionListener(ServiceAudio service) {
        this.service = service;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        int next = service.ayat + 1;
        // The lyric row follows the ayat; playAyat sets it back to 0 at the start of a surah.
        service.lyricIndex++;

        // surahStartAyats ends with the ayat after the last surah, so the next entry exists for every surah.
        int surahIndex = service.getLastPlaySurah();
        boolean surahEnded = next == service.surahStartAyats.get(surahIndex + 1);
        int playFrom = service.getLastPlayFrom();
        if (surahEnded && playFrom == 0) {
            if (service.getSharedPreferences("sp_audio", Context.MODE_PRIVATE).getBoolean("shuffle", false)) {
                next = service.surahStartAyats.get(new Random().nextInt(114));
            }
        } else if (surahEnded && playFrom == 1) {
            ArrayList<Integer> favorites = service.getFavoriteStartAyats();
            int slot = service.surahFavoritePlay;
            next = slot < favorites.size() - 1 ? favorites.get(slot + 1) : 6237;
        }

        if (next <= 6236) {
            service.playAyat(next, playFrom);
        } else {
            service.stopPlayback();
        }
    }
}
