package app.common.helper;

import android.content.DialogInterface;

import com.jalrenor.alquran_indonesia.ActivityAudio;

/**
 * Runs when the lyric settings sheet is cancelled: the activity's lyric fields go back to the
 * saved preferences.
 */
public final class LyricDismissListener implements DialogInterface.OnCancelListener {
    public final ActivityAudio activity;

    public LyricDismissListener(ActivityAudio activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.lyricEnabled = activity.lyricPrefs.getBoolean("lyric_enable", false);
        activity.lyricType = activity.lyricPrefs.getString("lyric_type", "arabic");
    }
}
