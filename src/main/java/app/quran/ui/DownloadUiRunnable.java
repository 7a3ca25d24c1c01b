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

/**
 * Pushes download state to the track screen. The service callback must be a QuranMp3TrackActivity,
 * or the cast fails. An unset callback throws.
 */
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
        // 0 is both View.VISIBLE and Toast.LENGTH_SHORT, and is used as each.
        int visible = 0;
        int value = this.value;
        QuranMp3ServiceDownload quranMp3ServiceDownload = this.service;
        switch (mode) {
            case 0:
                int flags = QuranMp3ServiceDownload.INIT_MARKER;
                Intrinsics.checkNotNullParameter(quranMp3ServiceDownload, "this$0");
                DownloadCallbacks downloadCallbacks = quranMp3ServiceDownload.callback;
                if (downloadCallbacks != null) {
                    QuranMp3TrackActivity dwnl = (QuranMp3TrackActivity) downloadCallbacks;
                    View relativeLayout = dwnl.findViewById(R.id.quran_mp3_track_download_progress_layout);
                    MaterialTextView dwnlMessage = (MaterialTextView) dwnl.findViewById(R.id.quran_mp3_track_download_tv_please_wait);
                    View dwnlBtnCancel = dwnl.findViewById(R.id.quran_mp3_track_download_btn_cancel);
                    String string = dwnl.getString(R.string.message_please_wait);
                    String string2 = dwnl.getString(R.string.quran_mp3_track_message_downloading_audio);
                    ArrayList arrayList = QuranData.surahNamesEnglish;
                    // value is 1-based, so surah 2 reads the name at index 1. A 0 throws.
                    dwnlMessage.setText(string + '\n' + string2 + ' ' + arrayList.get(value - 1));
                    // The cancel listener is set again every time a download starts.
                    dwnlBtnCancel.setOnClickListener(new Mp3TrackClickListener(dwnl, 2));
                    relativeLayout.setVisibility(visible);
                    return;
                }
                // Reached only when no screen has registered the callback.
                Intrinsics.throwUninitializedPropertyAccessException("quranMp3DownloadCallbacks");
                throw null;
            case 1:
                int flags2 = QuranMp3ServiceDownload.INIT_MARKER;
                Intrinsics.checkNotNullParameter(quranMp3ServiceDownload, "this$0");
                DownloadCallbacks downloadCallbacks2 = quranMp3ServiceDownload.callback;
                if (downloadCallbacks2 != null) {
                    ((MaterialTextView) ((QuranMp3TrackActivity) downloadCallbacks2).findViewById(R.id.quran_mp3_track_download_tv_progress)).setText(value + "%");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("quranMp3DownloadCallbacks");
                throw null;
            default:
                int flags3 = QuranMp3ServiceDownload.INIT_MARKER;
                Intrinsics.checkNotNullParameter(quranMp3ServiceDownload, "this$0");
                DownloadCallbacks downloadCallbacks3 = quranMp3ServiceDownload.callback;
                if (downloadCallbacks3 != null) {
                    QuranMp3TrackActivity dwnl2 = (QuranMp3TrackActivity) downloadCallbacks3;
                    // The error toast shows first. The progress view reset is then posted through
                    // runOnUiThread.
                    Toast.makeText(dwnl2, dwnl2.getString(R.string.message_error), visible).show();
                    ConstraintLayout relativeLayout2 = dwnl2.findViewById(R.id.quran_mp3_track_download_progress_layout);
                    MaterialTextView dwnlText = (MaterialTextView) dwnl2.findViewById(R.id.quran_mp3_track_download_tv_progress);
                    dwnl2.runOnUiThread(new DownloadCompleteRunnable(dwnlText, dwnl2, relativeLayout2, value));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("quranMp3DownloadCallbacks");
                throw null;
        }
    }
}
