package app.quran.helper;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalrenor.alquran_indonesia.ActivityQuran;

/**
 * Cancel button of the reading-mode sheet: closes it and shows the saved choice again (see
 * SheetCancelButtonListener).
 */
public final class ReadingModeCancelButtonListener extends SheetCancelButtonListener {
    public ReadingModeCancelButtonListener(ActivityQuran activity, BottomSheetDialog dialog, boolean arabic, boolean latin, boolean translation) {
        super(dialog, new ReadingModeCancelListener(activity, arabic, latin, translation));
    }
}
