package app.quran.helper;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalrenor.alquran_indonesia.ActivityQuran;

/**
 * Cancel button of the font-size sheet: closes it and shows the saved text sizes again (see
 * SheetCancelButtonListener).
 */
public final class FontSizeCancelButtonListener extends SheetCancelButtonListener {
    public FontSizeCancelButtonListener(ActivityQuran activity, BottomSheetDialog dialog, int[] arabic, int[] latin, int[] translation) {
        super(dialog, new FontSizeCancelListener(activity, arabic, latin, translation));
    }
}
