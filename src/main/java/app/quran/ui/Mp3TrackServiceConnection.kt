/*
 * Stores a bound service on QuranMp3TrackActivity, with connectionType choosing which one: 0 for
 * the playback service, any other value for the download service. On connect it takes the service
 * out of the binder, sets the matching bound flag and makes the activity the service's callback.
 * On disconnect it only clears that flag and leaves the last service reference in place.
 */
package app.quran.ui

import com.jalrenor.alquran_indonesia.QuranMp3Service
import com.jalrenor.alquran_indonesia.QuranMp3ServiceDownload
import com.jalrenor.alquran_indonesia.QuranMp3TrackActivity

class Mp3TrackServiceConnection(activity: QuranMp3TrackActivity, connectionType: Int) :
    android.content.ServiceConnection {
    val activity: QuranMp3TrackActivity
    val connectionType: Int

    init {
        this.activity = activity
        this.connectionType = connectionType
    }

    override fun onServiceConnected(name: android.content.ComponentName?, service: android.os.IBinder?) {
        when (this.connectionType) {
            0 -> {
                // The binder must be a ServiceBinder, or this cast throws ClassCastException.
                val mediaService: QuranMp3Service =
                    (
                            service as ServiceBinder
                            ).service
                this.activity.quranMp3Service = mediaService
                this.activity.serviceBound = true
                // The callback is set before notifyCallbacks runs, so that call can reach this
                // activity.
                mediaService.serviceCallbacks = this.activity
                this.activity.quranMp3Service.notifyCallbacks()
            }

            else -> {
                val downloadService: QuranMp3ServiceDownload =
                    (
                            service as LocalBinder
                            ).service
                this.activity.quranMp3ServiceDownload = downloadService
                this.activity.downloadServiceBound = true
                downloadService.callback = this.activity
            }
        }
    }

    override fun onServiceDisconnected(name: android.content.ComponentName?) {
        when (this.connectionType) {
            0 -> {
                this.activity.serviceBound = false
            }

            else -> {
                this.activity.downloadServiceBound = false
            }
        }
    }
}
