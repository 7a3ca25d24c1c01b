package app.quran.helper;

import android.content.DialogInterface;

import com.jalrenor.alquran_indonesia.ActivityQuran;

/**
 * An ayat chosen in the title's picker: the list scrolls to it and flashes its row, as on
 * opening the screen at an ayat. Item p of the picker is ayat p + 1.
 */
public final class AyatSelectListener implements DialogInterface.OnClickListener {
    public final ActivityQuran activity;

    public AyatSelectListener(ActivityQuran activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.ayatNumber = which + 1;
        activity.recyclerView.scrollToPosition(which);
        activity.recyclerView.postDelayed(new SurahScrollRunnable(activity), 100);
    }
}
