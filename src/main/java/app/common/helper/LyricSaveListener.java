/*
 * Save button of the lyric settings sheet, holding the activity whose unsaved lyricEnabled and
 * lyricType it commits.
 */
package app.common.helper;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalrenor.alquran_indonesia.ActivityAudio;

/**
 * Saves the choice made in the lyric settings sheet and closes it.
 */
public final class LyricSaveListener implements View.OnClickListener {
    public final ActivityAudio activity;
    public final BottomSheetDialog dialog;

    public LyricSaveListener(ActivityAudio activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismiss, unlike cancel, skips the cancel listener, so LyricDismissListener does not
        // reset the choice before it is saved.
        dialog.dismiss();
        activity.saveLyricSettings(activity.lyricEnabled, activity.lyricType);
    }
}
