package app.common.util;

import android.media.MediaPlayer;

import com.jalrenor.alquran_indonesia.ActivityAudio;
import com.jalrenor.alquran_indonesia.ActivityTrack;
import com.jalrenor.alquran_indonesia.R;
import com.jalrenor.alquran_indonesia.ServiceAudio;

/**
 * Starts the prepared ayat and tells the notification and the bound screens that it plays.
 */
public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final ServiceAudio service;

    public MediaPreparedListener(ServiceAudio service) {
        this.service = service;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        service.isPlaying = true;
        service.isLoading = false;

        service.showNotification(service.getString(R.string.audio_text_now_playing), service.surah.get(service.getLastPlaySurah()));

        if (service.audioListener != null) {
            ((ActivityAudio) service.audioListener).updatePlayerUi();
        }
        if (service.trackListener != null) {
            ((ActivityTrack) service.trackListener).updatePlayerState();
        }
        if (service.favoriteListener != null) {
            service.favoriteListener.updatePlayerUi();
        }
    }
}
