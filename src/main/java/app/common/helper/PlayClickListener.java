package app.common.helper;

import android.view.View;

import com.jalrenor.alquran_indonesia.ActivityAudio;
import com.jalrenor.alquran_indonesia.ServiceAudio;

import java.io.File;

/**
 * Play/pause of the player screen. While playing or loading it pauses; otherwise it plays the
 * last played ayat from the last source. The service itself takes a downloaded file over the
 * stream, so the surah and file given here are only kept for reference.
 */
public final class PlayClickListener implements View.OnClickListener {
    public final ActivityAudio activity;
    public final int lastPlaySurah;
    public final File currentAudio;

    public PlayClickListener(ActivityAudio activity, int lastPlaySurah, File currentAudio) {
        this.activity = activity;
        this.lastPlaySurah = lastPlaySurah;
        this.currentAudio = currentAudio;
    }

    @Override
    public void onClick(View view) {
        if (!activity.serviceBound) {
            return;
        }
        ServiceAudio service = activity.service;
        if (service.isPlaying || service.isLoading) {
            service.pausePlayback();
        } else {
            service.playAyat(service.ayat, service.getLastPlayFrom());
        }
    }
}
