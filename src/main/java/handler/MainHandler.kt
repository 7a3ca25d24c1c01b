/*
 * Creates asynchronous Handlers for a Looper, using the static createAsync factory on API 28 and
 * up, the three-argument constructor before that, and a plain Handler when that constructor cannot
 * be found.
 */
package handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandler {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        val mainDispatcher = runCatching { createAsyncHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()
    }

    // Creates a handler whose messages are not subject to vsync barriers
    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Called by reflection; the null receiver works because createAsync is static.
            val handler = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper)
            return handler as Handler
        }
        val constructor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                java.lang.Boolean.TYPE
            )
        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        }
        // The true argument makes the handler's messages asynchronous, and the null callback
        // leaves message handling to the Handler itself.
        return constructor.newInstance(looper, null, true)
    }
}
