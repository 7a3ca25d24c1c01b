package app.common.util;

import android.media.MediaPlayer;

import com.jalrenor.alquran_indonesia.R;
import com.jalrenor.alquran_indonesia.ServiceAudio;

/**
 * An ayat that fails to load or play leaves the player idle: the player is reset (the one call
 * allowed in its error state), the wifi lock is let go and the screens show "paused".
 */
public final class MediaErrorListener extends PlayerStateListener implements MediaPlayer.OnErrorListener {
    public MediaErrorListener(ServiceAudio service) {
        super(service);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        mp.reset();
        service.isPlaying = false;
        service.isLoading = false;
        service.releaseWifiLock();
        showState(R.string.audio_text_audio_paused);
        // Handled: the completion listener must not move on to the next ayat.
        return true;
    }
}
