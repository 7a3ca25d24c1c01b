// Stand-in for Google Play Core's in-app update service wrapper: there is no store to connect to,
// so connection is null and requests end in failedTask(), which never succeeds.
package appupdate;

import android.util.Log;

import remoteservice.ServiceContext;
import com.google.android.play.core.tasks.Task;

public class UpdateService {
    public static class Logger {
        public void info(String format, Object[] args) {
            Log.i("AppUpdateService", String.format(format, args));
        }
    }

    public static final Logger LOGGER = new Logger();
    /** The same logger, under the name CompleteUpdateListener reads. */
    public static final Logger logger = LOGGER;

    public final ServiceContext connection = null;

    public static Task failedTask() {
        return new Task();
    }

    /** The same failed task, under the name CompleteUpdateListener calls. */
    public static Task apiNotAvailable() {
        return failedTask();
    }
}
