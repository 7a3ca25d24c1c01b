package app.quran.helper;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalrenor.alquran_indonesia.ActivityQuran;

/**
 * Cancel button of the reading-mode sheet: closes it and, as a cancel does, shows the saved choice
 * again.
 */
public final class ReadingModeCancelButtonListener implements View.OnClickListener {
    public final ActivityQuran activity;
    public final BottomSheetDialog dialog;
    public final boolean arabic;
    public final boolean latin;
    public final boolean translation;

    public ReadingModeCancelButtonListener(ActivityQuran activity, BottomSheetDialog dialog, boolean arabic, boolean latin, boolean translation) {
        this.activity = activity;
        this.dialog = dialog;
        this.arabic = arabic;
        this.latin = latin;
        this.translation = translation;
    }

    @Override
    public void onClick(View view) {
        new ReadingModeCancelListener(activity, arabic, latin, translation).onCancel(dialog);
        dialog.dismiss();
    }
}
