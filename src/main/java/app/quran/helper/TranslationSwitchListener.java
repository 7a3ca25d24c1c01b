/*
 * Binds the shared reading-mode switch handling to the "translation" key, which drives the
 * adapter's showTranslation flag.
 */
package app.quran.helper;

import android.content.SharedPreferences;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalrenor.alquran_indonesia.ActivityQuran;

/**
 * The "translation" switch of the reading-mode sheet (see ReadingModeSwitchListener).
 */
public final class TranslationSwitchListener extends ReadingModeSwitchListener {
    /**
     * The key must stay exactly "translation". Any string that matches neither "latin" nor
     * "translation" sets showArabic instead.
     */
    public TranslationSwitchListener(ActivityQuran activity, SwitchMaterial other1, SwitchMaterial other2, SharedPreferences.Editor editor) {
        super(activity, other1, other2, editor, "translation");
    }
}
