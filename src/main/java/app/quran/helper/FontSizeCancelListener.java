package app.quran.helper;

import com.jalrenor.alquran_indonesia.ActivityQuran;

/**
 * Runs when the font-size sheet is cancelled (see FontCancelListener).
 */
public final class FontSizeCancelListener extends FontCancelListener {
    public FontSizeCancelListener(ActivityQuran activity, int[] arabic, int[] latin, int[] translation) {
        super(activity, arabic, latin, translation, true);
    }
}
