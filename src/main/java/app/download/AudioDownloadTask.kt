package app.download

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.constraintlayout.widget.ConstraintLayout
import app.quran.ui.DownloadUiRunnable
import app.quran.ui.QuranData
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.jalrenor.alquran_indonesia.QuranMp3ServiceDownload
import com.jalrenor.alquran_indonesia.QuranMp3TrackActivity
import com.jalrenor.alquran_indonesia.R
import progress.DownloadCompleteRunnable
import app.model.AyahNumber
import java.io.BufferedInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.roundToInt

/**
 * Downloads the audio file of one ayah (mode 1) and queues the next one. Fields are typed Any and
 * cast back in run. The library job the obfuscator merged in as mode 0 is kept under
 * library-internals/, out of the build.
 */
class AudioDownloadTask : Runnable {
    val mode: Int

    constructor(edition: String, nextAyah: AyahNumber, service: QuranMp3ServiceDownload, downloadedCount: AyahNumber, surah: Int, lastAyah: Int) {
        this.mode = 1
        this.edition = edition
        this.nextAyah = nextAyah
        this.service = service
        this.downloadedCount = downloadedCount
        this.surah = surah
        this.lastAyah = lastAyah
    }

    override fun run() {
        when (this.mode) {
            1 -> {
                val edition = this.edition as String
                val number = this.nextAyah as AyahNumber
                val downloadService = this.service as QuranMp3ServiceDownload
                val downloaded = this.downloadedCount as AyahNumber
                // The hosts come from the sp_audio settings "audio_server" and "audio_server_fallback".
                val prefs = downloadService.getSharedPreferences("sp_audio", Context.MODE_PRIVATE)
                val url = prefs.getString("audio_server", "https://cdn.islamic.network") + "/quran/audio/64/$edition/${number.ayah}.mp3"
                val fallbackUrl = prefs.getString("audio_server_fallback", "https://cdn.alquran.cloud") + "/media/audio/ayah/$edition/" + number.ayah
                val fileName = "${number.ayah}.mp3"
                val filePath = "${downloadService.filesDir}/$fileName"
                try {
                    var audioUrl = URL(url)
                    val urlConnection = FirebasePerfUrlConnection.instrument(audioUrl.openConnection()) as HttpURLConnection
                    // Kept on the download object so completion or cancel can disconnect it.
                    // Reading responseCode sends the request.
                    downloadService.connection = urlConnection
                    // Falls back to the second host when the first does not answer with HTTP 200.
                    if (urlConnection.responseCode != HttpURLConnection.HTTP_OK) {
                        urlConnection.disconnect()
                        audioUrl = URL(fallbackUrl)
                        downloadService.connection = FirebasePerfUrlConnection.instrument(audioUrl.openConnection()) as HttpURLConnection
                    }
                    // The bytes come from a new stream opened on audioUrl, not from the connection
                    // stored above.
                    val inputStream = BufferedInputStream(FirebasePerfUrlConnection.openStream(audioUrl))
                    // Any existing file with the same ayah name in filesDir is overwritten.
                    val fileOutputStream = FileOutputStream(filePath)
                    // use closes both streams however the copy ends.
                    inputStream.use { fileOutputStream.use {
                        val data = ByteArray(8192)
                        var bytesRead = inputStream.read(data)
                        while (bytesRead != -1) {
                            fileOutputStream.write(data, 0, bytesRead)
                            bytesRead = inputStream.read(data)
                        }
                    } }
                    // cancelDownload's shutdownNow interrupts this thread: a cancelled download
                    // stops here, with no progress, no mark and no next ayah.
                    if (Thread.currentThread().isInterrupted) return
                    downloadService.downloading = false
                    downloaded.ayah++
                    val percent = ((downloaded.ayah * 100).toDouble() / QuranData.surahAyahCounts[surah - 1].toInt()).roundToInt()
                    downloadService.updateProgress(percent)
                    Handler(Looper.getMainLooper()).post(DownloadUiRunnable(downloadService, percent, 1))
                    val nextNumber = number.ayah + 1
                    number.ayah = nextNumber
                    // lastAyah is the last ayah number, inclusive. The chain ends once the next
                    // number passes it.
                    if (nextNumber > this.lastAyah) {
                        // Marks this surah as fully downloaded in "sp_download_audio". The key is
                        // the surah number as text.
                        downloadService.getSharedPreferences("sp_download_audio", Context.MODE_PRIVATE).edit().putBoolean(surah.toString(), true).apply()
                        downloadService.showDownloadComplete(surah)
                        val connection = downloadService.connection
                        if (connection != null) {
                            connection.disconnect()
                            downloadService.connection = null
                        }
                        // shutdownNow keeps any further queued ayah tasks from running.
                        downloadService.downloadExecutor.shutdownNow()
                        downloadService.downloading = false
                        val activity = downloadService.callback as QuranMp3TrackActivity
                        val progressLayout = activity.findViewById<ConstraintLayout>(R.id.quran_mp3_track_download_progress_layout)
                        val progressText = activity.findViewById<MaterialTextView>(R.id.quran_mp3_track_download_tv_progress)
                        activity.runOnUiThread(DownloadCompleteRunnable(progressText, activity, progressLayout, surah))
                    } else {
                        downloadService.connection?.disconnect()
                        // Each task queues exactly one follow-up, so ayahs download one after
                        // another.
                        downloadService.startDownload(surah, nextNumber, this.lastAyah, downloaded.ayah)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    // Any I/O error ends the whole download and posts UI state 2 with surah.
                    downloadService.cancelDownload()
                    Handler(Looper.getMainLooper()).post(DownloadUiRunnable(downloadService, surah, 2))
                }
            }
        }
    }


    val edition: Any
    val nextAyah: Any
    val service: Any?
    val downloadedCount: Any
    val surah: Int
    val lastAyah: Int

}
