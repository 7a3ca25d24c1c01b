/*
 * Click handler that closes a bottom sheet dialog, with the mode fixed at construction choosing
 * whether RateHelper is also told about the dismissal.
 */
package app.quran.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import helpers.RateHelper;

public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final BottomSheetDialog dialog;

    public DialogDismissListener(BottomSheetDialog bottomSheetDialog, int mode) {
        this.mode = mode;
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        BottomSheetDialog bottomSheetDialog = this.dialog;
        switch (mode) {
            case 0:
                bottomSheetDialog.dismiss();
                return;
            // Every mode other than 0 dismisses first and only then calls
            // RateHelper.onDialogDismissed, so the helper runs after the sheet is gone.
            default:
                bottomSheetDialog.dismiss();
                RateHelper.onDialogDismissed();
                return;
        }
    }
}
