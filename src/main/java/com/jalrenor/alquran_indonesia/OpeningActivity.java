package com.jalrenor.alquran_indonesia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.ads.AdHelper;

public final class OpeningActivity extends AppCompatActivity {

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        Context applicationContext = this.getApplicationContext();
        // Set before super.onCreate so the first inflation already uses it. Night is forced for a
        // chosen dark theme on a light system; otherwise the system's mode is followed.
        AppCompatDelegate.setDefaultNightMode(AdHelper.isDarkTheme(applicationContext) && !AdHelper.isSystemDarkMode(applicationContext) ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("target", this.getIntent().getStringExtra("target"));
        intent.putExtra("next_target", this.getIntent().getStringExtra("next_target"));
        // The "surah" and "ayat" extras travel on as "surah_number" and "ayat_number".
        intent.putExtra("surah_number", toNumber(this.getIntent().getStringExtra("surah")));
        intent.putExtra("ayat_number", toNumber(this.getIntent().getStringExtra("ayat")));
        // FLAG_ACTIVITY_CLEAR_TOP: an existing MainActivity comes forward and the activities above
        // it close.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(intent);
        // Finishing here keeps Back from returning to this empty screen.
        this.finish();
    }

    /**
     * A missing or non-numeric extra (a push message sends "null" for a missing key) reads as 0,
     * the value MainActivity treats as absent.
     */
    private static int toNumber(@Nullable String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
