package app.common.util;

import com.jalrenor.alquran_indonesia.ActivityAudio;
import com.jalrenor.alquran_indonesia.ActivityTrack;
import com.jalrenor.alquran_indonesia.ServiceAudio;

/**
 * Base of the player's prepared and error listeners: both tell the notification and the bound
 * screens the new state of the player.
 */
class PlayerStateListener {
    public final ServiceAudio service;

    PlayerStateListener(ServiceAudio service) {
        this.service = service;
    }

    /** Shows the state titled titleId with the playing surah in the notification and refreshes the screens. */
    public final void showState(int titleId) {
        service.showNotification(service.getString(titleId), service.surahNames.get(service.getLastPlaySurah()));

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
