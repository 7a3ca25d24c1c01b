package app.quran.ui;

import android.content.SharedPreferences;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.jalrenor.alquran_indonesia.QuranReadActivity;
import com.jalrenor.alquran_indonesia.R;

import app.ads.AdHelper;

/**
 * mode decides which kind of value the same three keys hold, so preferences must be the file
 * written for that mode; getInt or getBoolean on a key of another type throws ClassCastException.
 */
public final class SettingsActionListener implements View.OnClickListener {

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
            case 0:
                final int defaultIndex = QuranReadActivity.INIT_MARKER;
                QuranReadAdapter adapter = activity.adapter;
                // Defaults apply only when a key is absent: 32 for Arabic, 14 for latin and
                // translation.
                adapter.arabicTextSize = preferences.getInt("arabic", 32);
                QuranReadAdapter adapter2 = activity.adapter;
                adapter2.latinTextSize = preferences.getInt("latin", 14);
                QuranReadAdapter adapter3 = activity.adapter;
                adapter3.translationTextSize = preferences.getInt("translation", 14);
                QuranReadAdapter adapter4 = activity.adapter;
                // All three fields are set before one adapter.c() call, then the sheet is closed.
                adapter4.notifyDataSetChanged();
                bottomSheetDialog.dismiss();
                AdHelper.showRewardedAd(activity);
                return;
            case 1:
                final int defaultIndex2 = QuranReadActivity.INIT_MARKER;
                QuranReadAdapter adapter5 = activity.adapter;
                // Same keys as mode 0, now read as colors.
                adapter5.arabicTextColor = preferences.getInt("arabic", ContextCompat.getColor(activity, R.color.color_text));
                QuranReadAdapter adapter6 = activity.adapter;
                adapter6.latinTextColor = preferences.getInt("latin", ContextCompat.getColor(activity, R.color.color_primary));
                QuranReadAdapter adapter7 = activity.adapter;
                adapter7.translationTextColor = preferences.getInt("translation", ContextCompat.getColor(activity, R.color.color_text));
                QuranReadAdapter adapter8 = activity.adapter;
                adapter8.notifyDataSetChanged();
                bottomSheetDialog.dismiss();
                return;
            default:
                final int defaultIndex3 = QuranReadActivity.INIT_MARKER;
                QuranReadAdapter adapter9 = activity.adapter;
                // Every text is shown unless its key says false.
                adapter9.showArabic = preferences.getBoolean("arabic", true);
                QuranReadAdapter adapter10 = activity.adapter;
                adapter10.showLatin = preferences.getBoolean("latin", true);
                QuranReadAdapter adapter11 = activity.adapter;
                adapter11.showTranslation = preferences.getBoolean("translation", true);
                QuranReadAdapter adapter12 = activity.adapter;
                adapter12.notifyDataSetChanged();
                bottomSheetDialog.dismiss();
                AdHelper.showRewardedAd(activity);
                return;
        }
    }
}
