package app.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.jalrenor.alquran_indonesia.ActivityTrack;
import com.jalrenor.alquran_indonesia.R;
import com.jalrenor.alquran_indonesia.ServiceDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the ayat start .. start + ayatLength - 1 of one surah into the files directory as
 * "<ayat>.mp3", the names ServiceAudio plays from. progress[0] counts the ayat done (from the
 * progressUpdate given to startDownload). The service's notification and the bound surah list
 * follow the percentage; at the end the surah is marked in "sp_download_audio" (key: surah
 * number) and the completion notification replaces the progress one.
 */
public final class DownloadTask implements Runnable {
    public final ServiceDownload service;
    public final int[] ayatLength;
    public final int[] progress;
    public final int position;
    public final int start;
    public final String surahName;

    public DownloadTask(ServiceDownload service, int[] ayatLength, int[] progress, int position, int start, String surahName) {
        this.service = service;
        this.ayatLength = ayatLength;
        this.progress = progress;
        this.position = position;
        this.start = start;
        this.surahName = surahName;
    }

    @Override
    public void run() {
        Handler handler = new Handler(Looper.getMainLooper());
        // The host is the "audio_server" setting in sp_audio, the audio CDN unless a run points it
        // elsewhere.
        String host = service.getSharedPreferences("sp_audio", Context.MODE_PRIVATE).getString("audio_server", "http://cdn.islamic.network");
        try {
            while (progress[0] < ayatLength[0]) {
                int ayat = start + progress[0];
                download(host + "/quran/audio/64/ar.alafasy/" + ayat + ".mp3", new File(service.getFilesDir(), ayat + ".mp3"));
                // cancelDownload interrupts this thread through shutdownNow: a cancelled download
                // stops here, with no progress and no mark.
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }
                progress[0]++;
                int percent = progress[0] * 100 / ayatLength[0];
                service.updateProgress(percent);
                handler.post(() -> showProgress(percent));
            }
            service.getSharedPreferences("sp_download_audio", Context.MODE_PRIVATE).edit().putBoolean(String.valueOf(position + 1), true).apply();
            service.isDownloading = false;
            service.showCompletionNotification(surahName);
            handler.post(this::showFinished);
        } catch (IOException e) {
            e.printStackTrace();
            handler.post(() -> {
                service.cancelDownload();
                showFinished();
                if (service.callback != null) {
                    ((ActivityTrack) service.callback).showSnackbar(service.getString(R.string.text_error));
                }
            });
        }
    }

    public final void download(String address, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        // Kept on the service so that cancelDownload can disconnect it.
        service.urlConnection = connection;
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    public final void showProgress(int percent) {
        if (service.callback != null) {
            ActivityTrack activity = (ActivityTrack) service.callback;
            MaterialTextView tvPercentage = activity.findViewById(R.id.track_tv_downloading_progress);
            CircularProgressIndicator indicator = activity.findViewById(R.id.track_tv_downloading_indicator);
            tvPercentage.setText(percent + "%");
            indicator.setProgress(percent);
        }
    }

    public final void showFinished() {
        if (service.callback != null) {
            ActivityTrack activity = (ActivityTrack) service.callback;
            ConstraintLayout progressBox = activity.findViewById(R.id.track_download_audio_progress_frame);
            progressBox.setVisibility(View.GONE);
            activity.surahAdapter.notifyItemChanged(position);
        }
    }
}
