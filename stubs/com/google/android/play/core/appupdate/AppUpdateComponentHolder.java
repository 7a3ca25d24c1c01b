// Stand-in for Google Play Core's in-app update: the singleton holder of the update component that
// AppUpdateManagerFactory.create() (which MainActivity inlines) reads.
package com.google.android.play.core.appupdate;

public class AppUpdateComponentHolder {
    public static AppUpdateComponent component;
}
