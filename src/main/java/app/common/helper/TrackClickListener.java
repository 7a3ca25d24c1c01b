/*
 * Starts QuranMp3TrackActivity on top of the audio screen that owns the clicked view, using that
 * screen as the Intent's context.
 */
package app.common.helper;

import android.content.Intent;
import android.view.View;

import com.jalrenor.alquran_indonesia.ActivityAudio;
import com.jalrenor.alquran_indonesia.QuranMp3TrackActivity;

/**
 * Opens the surah list of the audio screens.
 */
public final class TrackClickListener implements View.OnClickListener {
    /**
     * Held for the listener's lifetime; it is used only as context and launcher.
     */
    public final ActivityAudio activity;

    public TrackClickListener(ActivityAudio activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, QuranMp3TrackActivity.class));
    }
}
