package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.jalrenor.alquran_indonesia.QuranMp3Service;

/**
 * Registered by QuranMp3Service for ACTION_AUDIO_BECOMING_NOISY: when the audio output becomes
 * noisy (headphones unplugged) a playing or preparing service is paused.
 */
public final class BecomingNoisyReceiver extends BroadcastReceiver {
    public final QuranMp3Service service;

    public BecomingNoisyReceiver(QuranMp3Service service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())
                && (service.isPlaying() || service.isPreparing())) {
            service.pausePlayback();
        }
    }
}
