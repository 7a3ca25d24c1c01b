// Stand-in for Google Play Core's TaskExecutors.MAIN_THREAD.
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainExecutor {
    public static final Executor MAIN = command -> new Handler(Looper.getMainLooper()).post(command);
}
