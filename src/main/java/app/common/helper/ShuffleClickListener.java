package app.common.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.jalrenor.alquran_indonesia.ActivityAudio;

/**
 * Flips the "shuffle" flag in "sp_audio"; the player screen then shows the matching icon. The
 * service's completion listener reads the flag when a surah ends.
 */
public final class ShuffleClickListener implements View.OnClickListener {
    public final ActivityAudio activity;

    public ShuffleClickListener(ActivityAudio activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences prefs = activity.getSharedPreferences("sp_audio", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("shuffle", !prefs.getBoolean("shuffle", false)).apply();
        activity.updatePlayerUi();
    }
}
