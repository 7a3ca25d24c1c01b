package app.quran.helper;

import com.jalrenor.alquran_indonesia.ActivityQuran;

/**
 * Runs when the font-colour sheet is cancelled (see FontCancelListener).
 */
public final class FontColorCancelListener extends FontCancelListener {
    public FontColorCancelListener(ActivityQuran activity, int[] arabic, int[] latin, int[] translation) {
        super(activity, arabic, latin, translation, false);
    }
}
