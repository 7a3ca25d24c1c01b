package app.quran.helper;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * A tap on the surah title opens the ayat picker.
 */
public final class TitleDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public TitleDialogClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.show();
    }
}
