// Stand-in for Google Play Core's internal in-app update component: its provider gives the one
// update manager.
package com.google.android.play.core.appupdate;

public class AppUpdateComponent {
    public final LazyProvider appUpdateManagerProvider;

    public AppUpdateComponent(AppUpdateContextModule module) {
        AppUpdateManager manager = new AppUpdateManager(module.context);
        appUpdateManagerProvider = () -> manager;
    }
}
