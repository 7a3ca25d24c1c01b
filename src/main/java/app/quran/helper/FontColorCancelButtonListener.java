package app.quran.helper;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalrenor.alquran_indonesia.ActivityQuran;

/**
 * Cancel button of the font-colour sheet: closes it and, as a cancel does, shows the saved text
 * colours again.
 */
public final class FontColorCancelButtonListener implements View.OnClickListener {
    public final ActivityQuran activity;
    public final BottomSheetDialog dialog;
    public final int[] arabic;
    public final int[] latin;
    public final int[] translation;

    public FontColorCancelButtonListener(ActivityQuran activity, BottomSheetDialog dialog, int[] arabic, int[] latin, int[] translation) {
        this.activity = activity;
        this.dialog = dialog;
        this.arabic = arabic;
        this.latin = latin;
        this.translation = translation;
    }

    @Override
    public void onClick(View view) {
        new FontColorCancelListener(activity, arabic, latin, translation).onCancel(dialog);
        dialog.dismiss();
    }
}
