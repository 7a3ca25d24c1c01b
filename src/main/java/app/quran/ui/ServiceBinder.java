/*
 * Binder that holds a QuranMp3Service reference, so a bound client can reach the service object.
 */
package app.quran.ui;

import android.os.Binder;

import com.jalrenor.alquran_indonesia.QuranMp3Service;

public final class ServiceBinder extends Binder {
    public final QuranMp3Service service;

    public ServiceBinder(QuranMp3Service quranMp3Service) {
        this.service = quranMp3Service;
    }
}
