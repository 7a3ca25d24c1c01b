/*
 * Binder holding the download service, so a local client can reach it directly after binding.
 */
package app.quran.ui;

import android.os.Binder;

import com.jalrenor.alquran_indonesia.QuranMp3ServiceDownload;

public final class LocalBinder extends Binder {

    public final QuranMp3ServiceDownload service;

    public LocalBinder(QuranMp3ServiceDownload service) {
        this.service = service;
    }
}
