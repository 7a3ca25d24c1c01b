/*
 * Updates the download screen from QuranMp3ServiceDownload and picks its action by mode. Each
 * branch reads the service's callback, which must be a QuranMp3TrackActivity; if it is null, the
 * branch throws an uninitialized-property exception instead of drawing. Mode 0 shows the progress
 * panel with a please-wait message and the surah name, and mode 1 writes the percentage. Any other
 * mode shows an error toast and passes value to a DownloadCompleteRunnable run through
 * runOnUiThread.
 */
package app.quran.ui;

import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.jalrenor.alquran_indonesia.QuranMp3ServiceDownload;
import com.jalrenor.alquran_indonesia.QuranMp3TrackActivity;
import com.jalrenor.alquran_indonesia.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import progress.DownloadCompleteRunnable;

public final class DownloadUiRunnable implements Runnable {

    // 0: show download started, 1: show progress, other: show error
    public final int mode;

    public final QuranMp3ServiceDownload service;

    /**
     * Its meaning depends on mode. In mode 0 it is a 1-based surah number, in mode 1 a percentage,
     * and otherwise it is passed on to DownloadCompleteRunnable.
     */
    public final int value;

    public DownloadUiRunnable(QuranMp3ServiceDownload service, int value, int mode) {
        this.mode = mode;
        this.service = service;
        this.value = value;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int value = this.value;
        QuranMp3ServiceDownload service = this.service;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(service, "this$0");
                DownloadCallbacks downloadCallbacks = service.callback;
                if (downloadCallbacks != null) {
                    // The cast fails with ClassCastException if some other DownloadCallbacks
                    // implementation is registered.
                    QuranMp3TrackActivity activity = (QuranMp3TrackActivity) downloadCallbacks;
                    View progressLayout = activity.findViewById(R.id.quran_mp3_track_download_progress_layout);
                    MaterialTextView messageView = (MaterialTextView) activity.findViewById(R.id.quran_mp3_track_download_tv_please_wait);
                    View cancelButton = activity.findViewById(R.id.quran_mp3_track_download_btn_cancel);
                    String pleaseWait = activity.getString(R.string.message_please_wait);
                    String downloading = activity.getString(R.string.quran_mp3_track_message_downloading_audio);
                    ArrayList surahNames = QuranData.surahNamesEnglish;
                    // Example: value 1 reads index 0 of surahNamesEnglish, so the first surah's
                    // name follows the downloading text. Value 0, or a value past the list size,
                    // throws IndexOutOfBoundsException.
                    messageView.setText(pleaseWait + '\n' + downloading + ' ' + surahNames.get(value - 1));
                    // The cancel button is wired here each time the panel is shown, with
                    // Mp3TrackClickListener mode 2.
                    cancelButton.setOnClickListener(new Mp3TrackClickListener(activity, 2));
                    progressLayout.setVisibility(View.VISIBLE);
                    return;
                }
                // Reached only when the callback was never set. The throw null after it never
                // executes, because this call always throws.
                Intrinsics.throwUninitializedPropertyAccessException("quranMp3DownloadCallbacks");
                throw null;
            case 1:
                Intrinsics.checkNotNullParameter(service, "this$0");
                DownloadCallbacks downloadCallbacks2 = service.callback;
                if (downloadCallbacks2 != null) {
                    ((MaterialTextView) ((QuranMp3TrackActivity) downloadCallbacks2).findViewById(R.id.quran_mp3_track_download_tv_progress)).setText(value + "%");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("quranMp3DownloadCallbacks");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(service, "this$0");
                DownloadCallbacks downloadCallbacks3 = service.callback;
                if (downloadCallbacks3 != null) {
                    QuranMp3TrackActivity errorActivity = (QuranMp3TrackActivity) downloadCallbacks3;
                    Toast.makeText(errorActivity, errorActivity.getString(R.string.message_error), Toast.LENGTH_SHORT).show();
                    ConstraintLayout progressBox = errorActivity.findViewById(R.id.quran_mp3_track_download_progress_layout);
                    MaterialTextView progressText = (MaterialTextView) errorActivity.findViewById(R.id.quran_mp3_track_download_tv_progress);
                    // The progress text and the panel are looked up here and handed over, so
                    // DownloadCompleteRunnable works on the same views that mode 0 showed.
                    errorActivity.runOnUiThread(new DownloadCompleteRunnable(progressText, errorActivity, progressBox, value));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("quranMp3DownloadCallbacks");
                throw null;
        }
    }
}
