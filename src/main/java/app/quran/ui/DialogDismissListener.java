package app.quran.ui;

import android.view.View;

/**
 * Mode 0 only dismisses. Any other mode also tells RateHelper after the dismissal.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final k6.i_2 dialog;

    public DialogDismissListener(k6.i_2 bottomSheetDialog, int mode) {
        this.mode = mode;
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        k6.i_2 bottomSheetDialog = this.dialog;
        switch (mode) {
            case 0:
                bottomSheetDialog.dismiss();
                return;
            default:
                bottomSheetDialog.dismiss();
                ab.RateHelper.onDialogDismissed();
                return;
        }
    }
}
