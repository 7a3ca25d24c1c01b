package listener;

import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import com.jalrenor.alquran_indonesia.SettingsActivity;

/**
 * The dark-mode switch of SettingsActivity (action 1, the only one attached). A toggle stores the
 * choice in sp_theme/is_dark, marks sp_config/is_change so that Back restarts MainActivity, and
 * applies night mode (2) or day mode (1).
 */
public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;
    public final int action;

    public SettingsCheckListener(SettingsActivity settingsActivity, int i) {
        this.activity = settingsActivity;
        this.action = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.activity.getSharedPreferences("sp_theme", 0).edit().putBoolean("is_dark", isChecked).apply();
        this.activity.getSharedPreferences("sp_config", 0).edit().putBoolean("is_change", true).apply();
        AppCompatDelegate.setDefaultNightMode(isChecked ? 2 : 1);
    }
}
