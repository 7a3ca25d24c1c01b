package progress;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.jalrenor.alquran_indonesia.QuranMp3TrackActivity;
import com.jalrenor.alquran_indonesia.R;

/**
 * Runs on the track screen when a surah download ends, finished or failed: hides the download
 * panel, resets its percent text and redraws the track list, so a finished surah's row shows the
 * done icon (TrackAdapter reads sp_download_audio).
 */
public final class DownloadCompleteRunnable implements Runnable {
    public final MaterialTextView progressText;
    public final QuranMp3TrackActivity activity;
    public final ConstraintLayout progressLayout;
    public final int surah;

    public DownloadCompleteRunnable(MaterialTextView progressText, QuranMp3TrackActivity activity, ConstraintLayout progressLayout, int surah) {
        this.progressText = progressText;
        this.activity = activity;
        this.progressLayout = progressLayout;
        this.surah = surah;
    }

    @Override
    public void run() {
        progressLayout.setVisibility(View.GONE);
        progressText.setText(activity.getString(R.string.quran_mp3_track_message_download_zero_percent));
        RecyclerView trackList = activity.findViewById(R.id.track_recycler_view);
        trackList.getAdapter().notifyDataSetChanged();
    }
}
