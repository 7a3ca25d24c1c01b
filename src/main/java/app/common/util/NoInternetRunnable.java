package app.common.util;

import com.jalrenor.alquran_indonesia.ActivityTrack;
import com.jalrenor.alquran_indonesia.R;
import com.jalrenor.alquran_indonesia.ServiceDownload;

/**
 * Tells the bound surah list that a download cannot start without a connection.
 */
public final class NoInternetRunnable implements Runnable {
    public final ServiceDownload service;

    public NoInternetRunnable(ServiceDownload service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (service.callback != null) {
            ((ActivityTrack) service.callback).showSnackbar(service.getString(R.string.text_no_internet));
        }
    }
}
