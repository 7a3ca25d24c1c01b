package listener;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import com.jalrenor.alquran_indonesia.SettingsActivity;

/**
 * The dark-mode switch of SettingsActivity. A toggle stores the choice in sp_theme/is_dark, marks
 * sp_config/is_change so that Back restarts MainActivity, and applies night or day mode.
 */
public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public SettingsCheckListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.activity.getSharedPreferences("sp_theme", Context.MODE_PRIVATE).edit().putBoolean("is_dark", isChecked).apply();
        this.activity.getSharedPreferences("sp_config", Context.MODE_PRIVATE).edit().putBoolean("is_change", true).apply();
        AppCompatDelegate.setDefaultNightMode(isChecked ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
