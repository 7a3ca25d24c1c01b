package app.quran.helper;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalrenor.alquran_indonesia.ActivityQuran;

/**
 * Cancel button of the font-colour sheet: closes it and shows the saved text colours again (see
 * SheetCancelButtonListener).
 */
public final class FontColorCancelButtonListener extends SheetCancelButtonListener {
    public FontColorCancelButtonListener(ActivityQuran activity, BottomSheetDialog dialog, int[] arabic, int[] latin, int[] translation) {
        super(dialog, new FontColorCancelListener(activity, arabic, latin, translation));
    }
}
