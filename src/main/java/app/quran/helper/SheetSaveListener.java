package app.quran.helper;

import android.content.SharedPreferences;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalrenor.alquran_indonesia.ActivityQuran;

/**
 * Save button of a settings sheet of the reading screen: stores what the sheet's editor holds and
 * closes the sheet. The list already shows the new values.
 */
class SheetSaveListener implements View.OnClickListener {
    public final ActivityQuran activity;
    public final BottomSheetDialog dialog;
    public final SharedPreferences.Editor editor;

    SheetSaveListener(ActivityQuran activity, BottomSheetDialog dialog, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.dialog = dialog;
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.apply();
        dialog.dismiss();
    }
}
