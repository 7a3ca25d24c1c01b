/*
 * Reuses SheetSaveListener as it is: a click applies the sheet's editor, storing pending switch
 * changes, then closes the sheet.
 */
package app.quran.helper;

import android.content.SharedPreferences;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalrenor.alquran_indonesia.ActivityQuran;

/**
 * Save button of the reading-mode sheet (see SheetSaveListener).
 */
public final class ReadingModeSaveListener extends SheetSaveListener {
    /**
     * Pass the editor the switches write to, or their changes are not stored.
     */
    public ReadingModeSaveListener(ActivityQuran activity, BottomSheetDialog dialog, SharedPreferences.Editor editor) {
        super(activity, dialog, editor);
    }
}
