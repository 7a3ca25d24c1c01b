package app.connection

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.jalrenor.alquran_indonesia.QuranMp3Activity
import com.jalrenor.alquran_indonesia.QuranMp3FavoriteActivity
import app.quran.ui.ServiceBinder

/**
 * One ServiceConnection whose behaviour follows mode: 3 binds QuranMp3Activity, and any other
 * value binds QuranMp3FavoriteActivity. The second constructor only swaps the argument order. The
 * library jobs the obfuscator merged in as modes 0 to 2 are kept under library-internals/, out of
 * the build.
 */
class ServiceConnectionHandler(val target: Any, val mode: Int) : ServiceConnection {

    constructor(mode: Int, target: Any) : this(target, mode)

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        when (mode) {
            3 -> {
                // The cast holds only when the service runs in this process and returns its
                // ServiceBinder. Otherwise it throws ClassCastException.
                val serviceBinder = binder as ServiceBinder
                val activity = target as QuranMp3Activity
                activity.quranMp3Service = serviceBinder.service
                activity.isServiceBound = true
                // The activity is registered as callback before notifyCallbacks, so that call can
                // already reach it.
                activity.quranMp3Service.serviceCallbacks = activity
                activity.quranMp3Service.notifyCallbacks()
                activity.loadLyricOrLogo(activity.lyricType, activity.lyricEnabled)
            }
            else -> {
                val serviceBinder = binder as ServiceBinder
                val activity = target as QuranMp3FavoriteActivity
                activity.quranMp3Service = serviceBinder.service
                activity.isBound = true
                activity.quranMp3Service.serviceCallbacks = activity
                activity.quranMp3Service.notifyCallbacks()
            }
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        when (mode) {
            3 -> {
                (target as QuranMp3Activity).isServiceBound = false
            }
            else -> {
                (target as QuranMp3FavoriteActivity).isBound = false
            }
        }
    }
}
