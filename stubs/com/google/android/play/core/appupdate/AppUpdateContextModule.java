// Stand-in for Google Play Core's internal in-app update context module.
package com.google.android.play.core.appupdate;

import android.content.Context;

public class AppUpdateContextModule {
    public final Context context;

    public AppUpdateContextModule(Context context) {
        this.context = context;
    }
}
