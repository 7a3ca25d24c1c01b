package app.common.util;

import android.media.MediaPlayer;

import com.jalrenor.alquran_indonesia.ActivityAudio;
import com.jalrenor.alquran_indonesia.ActivityTrack;
import com.jalrenor.alquran_indonesia.R;
import com.jalrenor.alquran_indonesia.ServiceAudio;

/**
 * An ayat that fails to load or play leaves the player idle: the player is reset (the one call
 * allowed in its error state), the wifi lock is let go and the screens show "paused".
 */
public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
    public final ServiceAudio service;

    public MediaErrorListener(ServiceAudio service) {
        this.service = service;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        mp.reset();
        service.isPlaying = false;
        service.isLoading = false;
        service.releaseWifiLock();

        service.showNotification(service.getString(R.string.audio_text_audio_paused), service.surah.get(service.getLastPlaySurah()));

        if (service.audioListener != null) {
            ((ActivityAudio) service.audioListener).updatePlayerUi();
        }
        if (service.trackListener != null) {
            ((ActivityTrack) service.trackListener).updatePlayerState();
        }
        if (service.favoriteListener != null) {
            service.favoriteListener.updatePlayerUi();
        }
        // Handled: the completion listener must not move on to the next ayat.
        return true;
    }
}
