package app.quran.ui;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.jalrenor.alquran_indonesia.QuranMp3Service;

public final class CallStateListener extends PhoneStateListener {

    public final QuranMp3Service service;

    public CallStateListener(QuranMp3Service service) {
        this.service = service;
    }

    @Override
    public final void onCallStateChanged(int state, String phoneNumber) {
        // Going idle only clears inCall. Playback is not resumed here or anywhere else;
        // pausedByCall is left set.
        if (state != TelephonyManager.CALL_STATE_IDLE) {
            // Ringing or off-hook: pause playback while the call lasts
            if (state == TelephonyManager.CALL_STATE_RINGING || state == TelephonyManager.CALL_STATE_OFFHOOK) {
                // The service pauses only a player that exists and is playing or preparing. So
                // pausedByCall marks only playback that a call stopped.
                if (service.getPlayer() != null && (service.isPlaying() || service.isPreparing())) {
                    service.pausePlayback();
                    service.pausedByCall = true;
                }
                service.inCall = true;
            }
        } else if (service.inCall) {
            service.inCall = false;
        }
        super.onCallStateChanged(state, phoneNumber);
    }
}
