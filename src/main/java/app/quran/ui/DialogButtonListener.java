/*
 * Handles a button click in one of three dialogs. The branch is chosen by an action code fixed at
 * construction. Each branch empties the given FrameLayout and dismisses the AlertDialog. Around
 * that, it marks the audio intro as seen, cancels a running download through the bound service, or
 * opens the premium offer. The target activity is cast to the type its branch needs, so the action
 * code and the activity type must be passed as a matching pair.
 */
package app.quran.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textview.MaterialTextView;
import com.jalrenor.alquran_indonesia.QuranMp3Activity;
import com.jalrenor.alquran_indonesia.QuranMp3ServiceDownload;
import com.jalrenor.alquran_indonesia.QuranMp3TrackActivity;
import com.jalrenor.alquran_indonesia.QuranReadActivity;
import com.jalrenor.alquran_indonesia.R;

import helpers.RateHelper;

public final class DialogButtonListener implements View.OnClickListener {
    /**
     * Branch selector: 0, 1 or any other value. The QuranReadActivity constructor always stores 2.
     */
    public final int action;
    public final FrameLayout layout;
    public final AlertDialog dialog;
    /**
     * Held as AppCompatActivity and cast in onClick, so a target of the wrong type for action
     * throws ClassCastException there.
     */
    public final AppCompatActivity target;

    /**
     * Shortcut for the reading screen: action 2 lands in the default branch, which casts target
     * back to QuranReadActivity.
     */
    public DialogButtonListener(FrameLayout layout, AlertDialog dialog, QuranReadActivity activity) {
        this.action = 2;
        this.layout = layout;
        this.dialog = dialog;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        QuranMp3Activity quranMp3Activity;
        QuranMp3TrackActivity quranMp3TrackActivity;
        QuranReadActivity quranReadActivity;
        // 0: audio intro dialog, 1: download cancel dialog, otherwise: dialog in the reading screen
        switch (this.action) {
            case 0:
                quranMp3Activity = (QuranMp3Activity) this.target;
                // The flag is written before the dialog closes.
                quranMp3Activity.getSharedPreferences("sp_audio", Context.MODE_PRIVATE).edit().putBoolean("is_first_time", false).apply();
                this.layout.removeAllViews();
                this.dialog.dismiss();
                return;
            case 1:
                // Progress is hidden and reset to the zero-percent text even when no service is
                // bound.
                quranMp3TrackActivity = (QuranMp3TrackActivity) this.target;
                quranMp3TrackActivity.findViewById(R.id.quran_mp3_track_download_progress_layout).setVisibility(View.GONE);
                ((MaterialTextView) quranMp3TrackActivity.findViewById(R.id.quran_mp3_track_download_tv_progress)).setText(quranMp3TrackActivity.getString(R.string.quran_mp3_track_message_download_zero_percent));
                this.layout.removeAllViews();
                this.dialog.dismiss();
                // The service reference is used only when the activity reports it bound; otherwise
                // the dialog closes with no cancel and no toast.
                if (quranMp3TrackActivity.downloadServiceBound) {
                    QuranMp3ServiceDownload downloadService = quranMp3TrackActivity.quranMp3ServiceDownload;
                    downloadService.cancelDownload();
                    Toast.makeText(quranMp3TrackActivity, quranMp3TrackActivity.getString(R.string.quran_mp3_track_message_download_canceled), Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                quranReadActivity = (QuranReadActivity) this.target;
                // Views are removed and the dialog closed before RateHelper.openPremiumOffer runs.
                this.layout.removeAllViews();
                this.dialog.dismiss();
                RateHelper.openPremiumOffer(quranReadActivity);
                return;
        }
    }

    /**
     * General form: target must be the type the chosen branch casts to (0: QuranMp3Activity, 1:
     * QuranMp3TrackActivity, any other: QuranReadActivity).
     */
    public DialogButtonListener(AppCompatActivity target, FrameLayout layout, AlertDialog dialog, int action) {
        this.action = action;
        this.target = target;
        this.layout = layout;
        this.dialog = dialog;
    }
}
