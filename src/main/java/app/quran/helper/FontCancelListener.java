package app.quran.helper;

import android.content.DialogInterface;

import com.jalrenor.alquran_indonesia.ActivityQuran;

/**
 * Runs when the font-size sheet (size true) or the font-colour sheet (size false) is cancelled
 * (back or a tap outside): the list shows the saved text sizes or colours again. The sheet's
 * editor is never applied, so nothing is stored.
 */
class FontCancelListener implements DialogInterface.OnCancelListener {
    public final ActivityQuran activity;
    public final int[] arabic;
    public final int[] latin;
    public final int[] translation;
    public final boolean size;

    FontCancelListener(ActivityQuran activity, int[] arabic, int[] latin, int[] translation, boolean size) {
        this.activity = activity;
        this.arabic = arabic;
        this.latin = latin;
        this.translation = translation;
        this.size = size;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (activity.adapter != null) {
            if (size) {
                activity.adapter.arabicTextSize = arabic[0];
                activity.adapter.latinTextSize = latin[0];
                activity.adapter.translationTextSize = translation[0];
            } else {
                activity.adapter.arabicTextColor = arabic[0];
                activity.adapter.latinTextColor = latin[0];
                activity.adapter.translationTextColor = translation[0];
            }
            activity.adapter.notifyDataSetChanged();
        }
    }
}
