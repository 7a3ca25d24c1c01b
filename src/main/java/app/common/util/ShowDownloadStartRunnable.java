package app.common.util;

import com.jalrenor.alquran_indonesia.ActivityTrack;
import com.jalrenor.alquran_indonesia.ServiceDownload;

import app.quran.ui.QuranData;

/**
 * Shows the download progress box on the bound surah list and refreshes the row of the surah
 * being downloaded.
 */
public final class ShowDownloadStartRunnable implements Runnable {
    public final ServiceDownload service;
    public final String surahName;

    public ShowDownloadStartRunnable(ServiceDownload service, String surahName) {
        this.service = service;
        this.surahName = surahName;
    }

    @Override
    public void run() {
        if (service.callback != null) {
            ((ActivityTrack) service.callback).showDownloadStart(QuranData.surahNamesEnglish.indexOf(surahName));
        }
    }
}
