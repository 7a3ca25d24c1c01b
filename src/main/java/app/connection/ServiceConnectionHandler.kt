package app.connection

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.jalrenor.alquran_indonesia.QuranMp3Activity
import com.jalrenor.alquran_indonesia.QuranMp3FavoriteActivity
import com.jalrenor.alquran_indonesia.QuranMp3Service
import module.RoomInvalidationHolder
import remote.ConnectedTask
import remote.DisconnectedTask
import remote.ServiceLogContext
import service.ConnectedRunnable
import service.DisconnectedRunnable
import service.ServiceContext

/**
 * One ServiceConnection whose behaviour follows mode. 1 and 2 log and hand off to the target's
 * handler, 3 binds QuranMp3Activity, and any other value binds QuranMp3FavoriteActivity. The
 * second constructor only swaps the argument order.
 */
class ServiceConnectionHandler(val target: Any, val mode: Int) : ServiceConnection {

    constructor(mode: Int, target: Any) : this(target, mode)

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        when (mode) {
            0 -> {
                target as RoomInvalidationHolder
                if (binder != null) {
                    val localInterface = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationService")
                    if (localInterface != null && localInterface is InvalidationService) {
                        val service: InvalidationService = localInterface
                    } else {
                        InvalidationServiceProxy(binder)
                    }
                }
                throw NullPointerException()
            }
            1 -> {
                val serviceContext = target as ServiceContext
                serviceContext.logger.debug("ServiceConnectionImpl.onServiceConnected(%s)", name)
                val runnable = ConnectedRunnable(this, binder)
                // ServiceConnection callbacks arrive on the main thread. The real work is posted
                // so it runs later on the context's own handler thread.
                serviceContext.getHandler().post(runnable)
            }
            2 -> {
                val logContext = target as ServiceLogContext
                logContext.logger.info("ServiceConnectionImpl.onServiceConnected(%s)", name)
                val task = ConnectedTask(this, binder)
                logContext.getHandler().post(task)
            }
            3 -> {
                // The cast holds only when the service runs in this process and returns its
                // LocalBinder. Otherwise it throws ClassCastException.
                val localBinder = binder as QuranMp3Service.LocalBinder
                val activity = target as QuranMp3Activity
                activity.quranMp3Service = localBinder.service
                activity.mediaPlayBackHelper = true
                // The activity is registered as callback before notifyCallbacks, so that call can
                // already reach it.
                activity.quranMp3Service.serviceCallbacks = activity
                activity.quranMp3Service.notifyCallbacks()
                activity.loadLyricOrLogo(activity.lyricType, activity.lyricEnabled)
            }
            else -> {
                val localBinder = binder as QuranMp3Service.LocalBinder
                val activity = target as QuranMp3FavoriteActivity
                activity.quranMp3Service = localBinder.service
                activity.isBound = true
                activity.quranMp3Service.serviceCallbacks = activity
                activity.quranMp3Service.notifyCallbacks()
            }
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        when (mode) {
            0 -> {
                target as RoomInvalidationHolder
                throw NullPointerException()
            }
            1 -> {
                val serviceContext = target as ServiceContext
                serviceContext.logger.debug("ServiceConnectionImpl.onServiceDisconnected(%s)", name)
                val runnable = DisconnectedRunnable(1, this)
                serviceContext.getHandler().post(runnable)
            }
            2 -> {
                val logContext = target as ServiceLogContext
                logContext.logger.info("ServiceConnectionImpl.onServiceDisconnected(%s)", name)
                val task = DisconnectedTask(1, this)
                logContext.getHandler().post(task)
            }
            3 -> {
                (target as QuranMp3Activity).mediaPlayBackHelper = false
            }
            else -> {
                (target as QuranMp3FavoriteActivity).isBound = false
            }
        }
    }
}
