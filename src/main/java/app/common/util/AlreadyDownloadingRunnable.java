package app.common.util;

import com.jalrenor.alquran_indonesia.ActivityTrack;
import com.jalrenor.alquran_indonesia.R;
import com.jalrenor.alquran_indonesia.ServiceDownload;

/**
 * Tells the bound surah list to wait until the running download has finished.
 */
public final class AlreadyDownloadingRunnable implements Runnable {
    public final ServiceDownload service;

    public AlreadyDownloadingRunnable(ServiceDownload service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (service.callback != null) {
            ((ActivityTrack) service.callback).showSnackbar(service.getString(R.string.quran_mp3_track_message_wait_previous_download_finish));
        }
    }
}
