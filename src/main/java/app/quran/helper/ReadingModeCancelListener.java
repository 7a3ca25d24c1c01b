package app.quran.helper;

import android.content.DialogInterface;

import com.jalrenor.alquran_indonesia.ActivityQuran;

/**
 * Runs when the reading-mode sheet is cancelled (back or a tap outside): the list shows the saved
 * choice again. The sheet's editor is never applied, so nothing is stored.
 */
public final class ReadingModeCancelListener implements DialogInterface.OnCancelListener {
    public final ActivityQuran activity;
    public final boolean arabic;
    public final boolean latin;
    public final boolean translation;

    public ReadingModeCancelListener(ActivityQuran activity, boolean arabic, boolean latin, boolean translation) {
        this.activity = activity;
        this.arabic = arabic;
        this.latin = latin;
        this.translation = translation;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (activity.adapter != null) {
            activity.adapter.showArabic = arabic;
            activity.adapter.showLatin = latin;
            activity.adapter.showTranslation = translation;
            activity.adapter.notifyDataSetChanged();
        }
    }
}
