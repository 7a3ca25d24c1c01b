/*
 * Settings screen with a dark-mode switch and four general rows, plus a banner ad for users who
 * are not premium. onCreate sets the app's night mode from the system mode and the stored
 * dark-theme choice, then sets the switch to match. Only after that does it attach
 * SettingsCheckListener, so the first setChecked call does not reach the listener. Each general
 * row gets a SettingsClickListener with its own index. On Back, a true "is_change" flag in the
 * "sp_config" preferences is cleared and MainActivity is restarted before the normal back handling
 * runs.
 */
package com.jalrenor.alquran_indonesia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import app.ads.AdHelper;

import listener.SettingsCheckListener;

import helpers.RateHelper;

import app.quran.ui.SettingsClickListener;

public final class SettingsActivity extends AppCompatActivity {
    public ImageView premiumLogo;

    @Override
    public final void onBackPressed() {
        // The flag is cleared before MainActivity starts, so a later Back press with no new change
        // skips the restart. CLEAR_TOP brings an existing MainActivity to the front and removes
        // the activities above it.
        if (getSharedPreferences("sp_config", MODE_PRIVATE).getBoolean("is_change", false)) {
            getSharedPreferences("sp_config", MODE_PRIVATE).edit().putBoolean("is_change", false).apply();
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.startActivity(intent);
        }
        // Runs in both branches, so this activity is finished either way.
        super.onBackPressed();


    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        AdHelper.setSystemBarsBlack(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
        }
        actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);

        }
        premiumLogo = findViewById(R.id.toolbar_premium_logo);
        SwitchMaterial dark = this.findViewById(R.id.settings_menu_option_switch_dark_mode);
        Context context = this.getApplicationContext();
        // Three cases. A dark system forces night mode and checks the switch. Otherwise the
        // dark-theme preference picks night (checked) or day (unchecked).
        darkMode:
        if (!AdHelper.isSystemDarkMode(context)) {
            context = this.getApplicationContext();
            if (!AdHelper.isSystemDarkMode(context)) {
                context = this.getApplicationContext();
                // Example: on a light system with the dark-theme preference off, this branch sets
                // MODE_NIGHT_NO, unchecks the switch and leaves the labeled block, so the second
                // check is never reached.
                if (!AdHelper.isDarkTheme(context)) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    dark.setChecked(false);
                    break darkMode;
                }
            }

            // Reached only on a light system with the dark-theme preference on. This sets
            // MODE_NIGHT_YES and checks the switch.
            context = this.getApplicationContext();
            if (!AdHelper.isSystemDarkMode(context)) {
                context = this.getApplicationContext();
                if (AdHelper.isDarkTheme(context)) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    dark.setChecked(true);
                }
            }
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            dark.setChecked(true);
        }

        // Attached after setChecked, so the switch's starting state set above fires no change
        // callback.
        dark.setOnCheckedChangeListener(new SettingsCheckListener(this));
        setUpGeneralRows();
        if (!AdHelper.isPremium(this)) {
            FrameLayout bannerLayout = this.findViewById(R.id.banner_ad_layout);
            AdHelper.showMyAd(this, bannerLayout);
            bannerLayout = this.findViewById(R.id.banner_ad_layout);
            AdHelper.loadBannerAd(this, bannerLayout);
        }
    }

    @Override
    public final void onDestroy() {
        AdHelper.destroyAds();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        AdHelper.pauseAds();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdHelper.resumeAds();
        AdHelper.hideIfPremium(this, this.premiumLogo);
        // The rate prompt is requested on every resume of this screen, after the ad and logo
        // updates.
        RateHelper.maybeShowRateDialog(this);
    }

    /**
     * Binds the four general rows to SettingsClickListener, each with its own index: privacy
     * policy 0, terms of use 1, share 2 and update check 3. The listener receives that index
     * together with this activity.
     */
    private void setUpGeneralRows() {
        MaterialTextView privacy = this.findViewById(R.id.settings_menu_general_privacy_policy);
        privacy.setOnClickListener(new SettingsClickListener(this,0));
        MaterialTextView termtext = this.findViewById(R.id.settings_menu_general_terms_of_use);
        termtext.setOnClickListener(new SettingsClickListener(this,1));

        MaterialTextView sharetext = this.findViewById(R.id.settings_menu_general_share_this_app);
        sharetext.setOnClickListener(new SettingsClickListener(this,2));

        MaterialTextView updatetext = this.findViewById(R.id.settings_menu_general_check_update);
        updatetext.setOnClickListener(new SettingsClickListener(this,3));
    }
}
