package app.quran.ui;

/**
 * Marks the screen the download service reports to (QuranMp3ServiceDownload.callback); the
 * service's runnables cast it back to QuranMp3TrackActivity.
 */
public interface DownloadCallbacks {
}
