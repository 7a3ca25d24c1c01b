/*
 * Applies one group of reading settings from SharedPreferences to the QuranReadActivity adapter
 * when a bottom sheet button is pressed. The group is chosen by a mode fixed at construction.
 * Every group reads the same keys arabic, latin and translation, as int for sizes and colors and
 * as boolean for visibility. The preferences passed in must therefore hold values of that type for
 * the mode. After the adapter redraws, the sheet is closed.
 */
package app.quran.ui;

import android.content.SharedPreferences;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.jalrenor.alquran_indonesia.QuranReadActivity;
import com.jalrenor.alquran_indonesia.R;

import app.ads.AdHelper;

public final class SettingsActionListener implements View.OnClickListener {

    /**
     * 0 for sizes, 1 for colors, any other value for visibility.
     */
    public final int mode;
    public final QuranReadActivity activity;
    public final SharedPreferences preferences;
    public final BottomSheetDialog bottomSheetDialog;

    public SettingsActionListener(QuranReadActivity activity, SharedPreferences preferences, BottomSheetDialog bottomSheetDialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.preferences = preferences;
        this.bottomSheetDialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        final int mode = this.mode;
        final SharedPreferences preferences = this.preferences;
        final QuranReadActivity activity = this.activity;
        // 0: text sizes, 1: text colors, otherwise: which texts are shown
        switch (mode) {
            case 0: {
                QuranReadAdapter adapter = activity.adapter;
                // Defaults when a key is missing: 32 for arabic, 14 for latin and translation.
                adapter.arabicTextSize = preferences.getInt("arabic", 32);
                adapter.latinTextSize = preferences.getInt("latin", 14);
                adapter.translationTextSize = preferences.getInt("translation", 14);
                // All three fields are set before one notifyDataSetChanged(); then the sheet closes.
                adapter.notifyDataSetChanged();
                bottomSheetDialog.dismiss();
                // A rewarded ad follows the size and visibility changes but not the color change.
                AdHelper.showRewardedAd(activity);
                return;
            }
            case 1: {
                QuranReadAdapter adapter = activity.adapter;
                // Missing colors fall back to color_text, color_primary and color_text from
                // resources.
                adapter.arabicTextColor = preferences.getInt("arabic", ContextCompat.getColor(activity, R.color.color_text));
                adapter.latinTextColor = preferences.getInt("latin", ContextCompat.getColor(activity, R.color.color_primary));
                adapter.translationTextColor = preferences.getInt("translation", ContextCompat.getColor(activity, R.color.color_text));
                adapter.notifyDataSetChanged();
                bottomSheetDialog.dismiss();
                return;
            }
            default: {
                QuranReadAdapter adapter = activity.adapter;
                // A missing key means that text is shown.
                adapter.showArabic = preferences.getBoolean("arabic", true);
                adapter.showLatin = preferences.getBoolean("latin", true);
                adapter.showTranslation = preferences.getBoolean("translation", true);
                adapter.notifyDataSetChanged();
                bottomSheetDialog.dismiss();
                AdHelper.showRewardedAd(activity);
                return;
            }
        }
    }
}
