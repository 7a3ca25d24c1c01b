package app.common.helper;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalrenor.alquran_indonesia.ActivityAudio;

/**
 * Cancel button of the lyric settings sheet. Cancelling the dialog runs its cancel listener
 * (LyricDismissListener), which drops the unsaved choice.
 */
public final class LyricCancelListener implements View.OnClickListener {
    public final ActivityAudio activity;
    public final BottomSheetDialog dialog;

    public LyricCancelListener(ActivityAudio activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
