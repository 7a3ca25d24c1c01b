/*
 * Turns the launch intent's "surah" and "ayat" string extras into int extras "surah_number" and
 * "ayat_number", copies "target" unchanged, and hands them to MainActivity.
 */
package com.jalrenor.alquran_indonesia;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Entry screen that forwards any launch extras to MainActivity and then closes.
 */
public class ActivitySplash extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent mainIntent = new Intent(this, MainActivity.class);
        // CLEAR_TOP reuses an existing MainActivity in the task and removes activities above it.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String target = extras.getString("target");
            String surahNumber = extras.getString("surah");
            String ayatNumber = extras.getString("ayat");

            Bundle bundle = new Bundle();

            if (target != null) {
                bundle.putString("target", target);
            }

            if (surahNumber != null) {
                // parseInt throws NumberFormatException on text that is not an integer; absent
                // keys are left out of the bundle.
                bundle.putInt("surah_number", Integer.parseInt(surahNumber));
            }

            if (ayatNumber != null) {
                bundle.putInt("ayat_number", Integer.parseInt(ayatNumber));
            }

            mainIntent.putExtras(bundle);
        }

        startActivity(mainIntent);
        finish();
    }
}
