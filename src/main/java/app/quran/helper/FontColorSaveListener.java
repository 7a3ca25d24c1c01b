/*
 * Adds nothing to SheetSaveListener: the save button's behaviour comes from that parent, given
 * this screen, the sheet and its editor.
 */
package app.quran.helper;

import android.content.SharedPreferences;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalrenor.alquran_indonesia.ActivityQuran;

/**
 * Save button of the font-colour sheet (see SheetSaveListener).
 */
public final class FontColorSaveListener extends SheetSaveListener {
    public FontColorSaveListener(ActivityQuran activity, BottomSheetDialog dialog, SharedPreferences.Editor editor) {
        super(activity, dialog, editor);
    }
}
