package app.download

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
 * Runnable with two jobs chosen by mode. The first constructor (mode 1) downloads one ayah audio
 * file and queues the next one. The second (mode 0) parses a stored document into a shared map.
 * Fields are typed Any and cast back in run, so constructor arguments must match the mode.
 * Mode 0 is a library internal, kept under library-internals/ out of the build.
 */
class AudioDownloadTask : Runnable {
    val mode: Int

    constructor(source: String, payload: AyahNumber, owner: QuranMp3ServiceDownload, collection: AyahNumber, primary: Int, secondary: Int) {
        this.mode = 1
        this.source = source
        this.payload = payload
        this.owner = owner
        this.collection = collection
        this.primary = primary
        this.secondary = secondary
    }

    override fun run() {
        when (this.mode) {
            1 -> {
                val edition = this.source as String
                val number = this.payload as AyahNumber
                val download = this.owner as QuranMp3ServiceDownload
                val indexNumber = this.collection as AyahNumber
                val localeListener = this.primary
                // The hosts come from the sp_audio settings "audio_server" and "audio_server_fallback".
                val prefs = download.getSharedPreferences("sp_audio", 0)
                val url = prefs.getString("audio_server", "https://cdn.islamic.network") + "/quran/audio/64/$edition/${number.ayah}.mp3"
                val url2 = prefs.getString("audio_server_fallback", "https://cdn.alquran.cloud") + "/media/audio/ayah/$edition/" + number.ayah
                val fileName = "${number.ayah}.mp3"
                val localTeRafRaf = "${download.filesDir}/$fileName"
                try {
                    var audioUrl = URL(url)
                    val urlConnection = FirebasePerfUrlConnection.instrument(audioUrl.openConnection()) as HttpURLConnection
                    // Kept on the download object so completion or cancel can disconnect it.
                    // Reading responseCode sends the request.
                    download.connection = urlConnection
                    // Falls back to the second source when the first one does not answer with HTTP 200.
                    if (urlConnection.responseCode != HttpURLConnection.HTTP_OK) {
                        urlConnection.disconnect()
                        audioUrl = URL(url2)
                        download.connection = FirebasePerfUrlConnection.instrument(audioUrl.openConnection()) as HttpURLConnection
                    }
                    // The bytes come from a new stream opened on audioUrl, not from the connection
                    // stored above.
                    val inputStream = BufferedInputStream(FirebasePerfUrlConnection.openStream(audioUrl))
                    // Any existing file with the same ayah name in filesDir is overwritten.
                    val fileOutputStream = FileOutputStream(localTeRafRaf)
                    // use closes both streams however the copy ends.
                    inputStream.use { fileOutputStream.use {
                        val data = ByteArray(8192)
                        var num = inputStream.read(data)
                        while (num != -1) {
                            fileOutputStream.write(data, 0, num)
                            num = inputStream.read(data)
                        }
                        fileOutputStream.close()
                    } }
                    // cancelDownload's shutdownNow interrupts this thread: a cancelled download
                    // stops here, with no progress, no mark and no next ayah.
                    if (Thread.currentThread().isInterrupted) return
                    download.downloading = false
                    indexNumber.ayah++
                    val key = ((indexNumber.ayah * 100).toDouble() / QuranData.surahAyahCounts[localeListener - 1].toInt()).roundToInt()
                    download.updateProgress(key)
                    Handler(Looper.getMainLooper()).post(DownloadUiRunnable(download, key, 1))
                    val nextNumber = number.ayah + 1
                    number.ayah = nextNumber
                    // secondary is the last ayah number, inclusive. The chain ends once the next
                    // number passes it.
                    if (nextNumber > this.secondary) {
                        // Marks this primary as fully downloaded in "sp_download_audio". The key
                        // is primary as text.
                        download.getSharedPreferences("sp_download_audio", 0).edit().putBoolean(localeListener.toString(), true).apply()
                        download.showDownloadComplete(localeListener)
                        val connection = download.connection
                        if (connection != null) {
                            connection.disconnect()
                            download.connection = null
                        }
                        // shutdownNow keeps any further queued ayah tasks from running.
                        download.downloadExecutor.shutdownNow()
                        download.downloading = false
                        val activity = download.callback as QuranMp3TrackActivity
                        val layout = activity.findViewById<ConstraintLayout>(R.id.quran_mp3_track_download_progress_layout)
                        val view = activity.findViewById<MaterialTextView>(R.id.quran_mp3_track_download_tv_progress)
                        activity.runOnUiThread(DownloadCompleteRunnable(view, activity, layout, localeListener))
                    } else {
                        download.connection?.disconnect()
                        // Each task queues exactly one follow-up, so ayahs download one after
                        // another.
                        download.startDownload(localeListener, nextNumber, this.secondary, indexNumber.ayah)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    // Any I/O error ends the whole download and posts UI state 2 with primary.
                    download.cancelDownload()
                    Handler(Looper.getMainLooper()).post(DownloadUiRunnable(download, localeListener, 2))
                }
            }
        }
    }


    val source: Any
    val payload: Any
    val owner: Any?
    val collection: Any
    val primary: Int
    val secondary: Int

}
