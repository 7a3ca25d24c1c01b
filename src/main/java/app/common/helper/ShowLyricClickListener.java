package app.common.helper;

import android.view.View;

import com.jalrenor.alquran_indonesia.ActivityAudio;

/**
 * Opens the lyric settings sheet of the player screen.
 */
public final class ShowLyricClickListener implements View.OnClickListener {
    public final ActivityAudio activity;

    public ShowLyricClickListener(ActivityAudio activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showLyricSettings();
    }
}
