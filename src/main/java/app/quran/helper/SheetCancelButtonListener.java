package app.quran.helper;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Cancel button of a settings sheet of the reading screen: closes it and, as a cancel does, runs
 * the sheet's cancel listener, which shows the saved values again.
 */
class SheetCancelButtonListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final DialogInterface.OnCancelListener cancelListener;

    SheetCancelButtonListener(BottomSheetDialog dialog, DialogInterface.OnCancelListener cancelListener) {
        this.dialog = dialog;
        this.cancelListener = cancelListener;
    }

    @Override
    public void onClick(View view) {
        cancelListener.onCancel(dialog);
        dialog.dismiss();
    }
}
