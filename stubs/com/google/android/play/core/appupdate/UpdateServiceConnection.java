// Stand-in for Google Play Core's internal connection to the store's update service (never made
// here).
package com.google.android.play.core.appupdate;

import android.os.Handler;
import android.os.Looper;

public class UpdateServiceConnection {
    public Handler handler() {
        return new Handler(Looper.getMainLooper());
    }
}
