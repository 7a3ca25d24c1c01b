package app.quran.helper;

import android.content.DialogInterface;

import com.jalrenor.alquran_indonesia.ActivityQuran;

/**
 * Runs when the font-size sheet is cancelled (back or a tap outside): the list shows the saved text
 * sizes again. The sheet's editor is never applied, so nothing is stored.
 */
public final class FontSizeCancelListener implements DialogInterface.OnCancelListener {
    public final ActivityQuran activity;
    public final int[] arabic;
    public final int[] latin;
    public final int[] translation;

    public FontSizeCancelListener(ActivityQuran activity, int[] arabic, int[] latin, int[] translation) {
        this.activity = activity;
        this.arabic = arabic;
        this.latin = latin;
        this.translation = translation;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (activity.adapter != null) {
            activity.adapter.arabicTextSize = arabic[0];
            activity.adapter.latinTextSize = latin[0];
            activity.adapter.translationTextSize = translation[0];
            activity.adapter.notifyDataSetChanged();
        }
    }
}
