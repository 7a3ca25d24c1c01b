// Library internals the obfuscator merged into ServiceConnectionHandler; kept out of the build.
// Imports:
import module.RoomInvalidationHolder
import remote.ConnectedTask
import remote.DisconnectedTask
import remote.ServiceLogContext
import service.ConnectedRunnable
import service.DisconnectedRunnable
import service.ServiceContext

// onServiceConnected:
            0 -> {
                // The cast fails with a ClassCastException when mode 0 is paired with a target of
                // another type, and the same holds for the other branches.
                target as RoomInvalidationHolder
                if (binder != null) {
                    // queryLocalInterface yields the service object itself when it lives in this
                    // process under that descriptor, and null otherwise, in which case calls must
                    // go through a proxy over the binder.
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
                // Same hand-off as mode 1, but logged at info level through a ServiceLogContext.
                val logContext = target as ServiceLogContext
                logContext.logger.info("ServiceConnectionImpl.onServiceConnected(%s)", name)
                val task = ConnectedTask(this, binder)
                logContext.getHandler().post(task)
            }

// onServiceDisconnected:
            0 -> {
                target as RoomInvalidationHolder
                throw NullPointerException()
            }
            1 -> {
                val serviceContext = target as ServiceContext
                serviceContext.logger.debug("ServiceConnectionImpl.onServiceDisconnected(%s)", name)
                // Disconnection is posted to the same handler as connection, and that handler's
                // queue runs posts in order, so a disconnect task cannot overtake an earlier
                // connect task.
                val runnable = DisconnectedRunnable(1, this)
                serviceContext.getHandler().post(runnable)
            }
            2 -> {
                val logContext = target as ServiceLogContext
                logContext.logger.info("ServiceConnectionImpl.onServiceDisconnected(%s)", name)
                // Mirrors mode 1: the disconnect work is queued behind any pending connect task on
                // this context's handler.
                val task = DisconnectedTask(1, this)
                logContext.getHandler().post(task)
            }
