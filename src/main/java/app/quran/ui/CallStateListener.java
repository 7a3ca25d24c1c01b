package app.quran.ui;

import android.telephony.PhoneStateListener;

import com.jalrenor.alquran_indonesia.QuranMp3Service;

public final class CallStateListener extends PhoneStateListener {

    public final QuranMp3Service service;

    public CallStateListener(QuranMp3Service service) {
        this.service = service;
    }

    @Override
    public final void onCallStateChanged(int state, String phoneNumber) {
        QuranMp3Service quranMp3Service = this.service;
        // Going idle (state 0) only clears inCall. Playback is not resumed here or anywhere else;
        // pausedByCall is left set.
        if (state != 0) {
            // Ringing or off-hook: pause playback while the call lasts
            if (state == 1 || state == 2) {
                // The service pauses only a player that exists and is playing or preparing. So
                // pausedByCall marks only playback that a call stopped.
                if (quranMp3Service.getPlayer() != null && (quranMp3Service.isPlaying() || quranMp3Service.isPreparing())) {
                    quranMp3Service.pausePlayback();
                    quranMp3Service.pausedByCall = true;
                }
                quranMp3Service.inCall = true;
            }
        } else if (quranMp3Service.inCall) {
            quranMp3Service.inCall = false;
        }
        super.onCallStateChanged(state, phoneNumber);
    }
}
