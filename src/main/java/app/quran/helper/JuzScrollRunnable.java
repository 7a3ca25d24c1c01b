package app.quran.helper;

import com.jalrenor.alquran_indonesia.ActivityQuran;

/**
 * Runs once the list has scrolled to the target ayat of juz mode and flashes its row (position
 * ayatNumber - 1).
 */
public final class JuzScrollRunnable implements Runnable {
    public final ActivityQuran activity;

    public JuzScrollRunnable(ActivityQuran activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.highlightAyat(activity.ayatNumber - 1);
    }
}
