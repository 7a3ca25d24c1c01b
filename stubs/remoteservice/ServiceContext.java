// Stand-in for Google Play Core's connection to the store's update service (never made here).
package remoteservice;

import android.os.Handler;
import android.os.Looper;

public class ServiceContext {
    public Handler handler() {
        return new Handler(Looper.getMainLooper());
    }

    /** The same handler, under the name CompleteUpdateListener calls. */
    public Handler getHandler() {
        return handler();
    }
}
