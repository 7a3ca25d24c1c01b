package app.common.util;

import android.media.MediaPlayer;

import com.jalrenor.alquran_indonesia.R;
import com.jalrenor.alquran_indonesia.ServiceAudio;

/**
 * Starts the prepared ayat and tells the notification and the bound screens that it plays.
 */
public final class MediaPreparedListener extends PlayerStateListener implements MediaPlayer.OnPreparedListener {
    public MediaPreparedListener(ServiceAudio service) {
        super(service);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        service.isPlaying = true;
        service.isLoading = false;
        showState(R.string.audio_text_now_playing);
    }
}
