// Stand-in for Google Play Core's in-app update service wrapper: there is no store to connect to,
// so connection is null and requests end in failedTask(), which never succeeds.
package com.google.android.play.core.appupdate;

import android.util.Log;

import com.google.android.play.core.tasks.Task;

public class UpdateService {
    public static class Logger {
        public void info(String format, Object[] args) {
            Log.i("AppUpdateService", String.format(format, args));
        }
    }

    public static final Logger LOGGER = new Logger();

    public final UpdateServiceConnection connection = null;

    public static Task failedTask() {
        return new Task();
    }
}
