package app.common.util;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.jalrenor.alquran_indonesia.ServiceAudio;

/**
 * Pauses playing audio when a call rings or is taken. Playback is not resumed here when the
 * call ends.
 */
public final class PhoneCallListener extends PhoneStateListener {
    public final ServiceAudio service;

    public PhoneCallListener(ServiceAudio service) {
        this.service = service;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        if (state == TelephonyManager.CALL_STATE_RINGING || state == TelephonyManager.CALL_STATE_OFFHOOK) {
            if (service.mediaPlayer != null && service.mediaPlayer.isPlaying()) {
                service.pausePlayback();
            }
        }
        super.onCallStateChanged(state, phoneNumber);
    }
}
