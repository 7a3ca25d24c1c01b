package app.quran.helper;

import android.content.DialogInterface;

import com.jalrenor.alquran_indonesia.ActivityQuran;

/**
 * Runs when the font-colour sheet is cancelled (back or a tap outside): the list shows the saved
 * text colours again. The sheet's editor is never applied, so nothing is stored.
 */
public final class FontColorCancelListener implements DialogInterface.OnCancelListener {
    public final ActivityQuran activity;
    public final int[] arabic;
    public final int[] latin;
    public final int[] translation;

    public FontColorCancelListener(ActivityQuran activity, int[] arabic, int[] latin, int[] translation) {
        this.activity = activity;
        this.arabic = arabic;
        this.latin = latin;
        this.translation = translation;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (activity.adapter != null) {
            activity.adapter.arabicTextColor = arabic[0];
            activity.adapter.latinTextColor = latin[0];
            activity.adapter.translationTextColor = translation[0];
            activity.adapter.notifyDataSetChanged();
        }
    }
}
