// Stand-in for Google Play Core's in-app update: the singleton holder of AppUpdateManagerFactory
// (whose create() MainActivity inlines).
package com.google.android.play.core.appupdate;

public class UpdateManagerHolder {
    public static AppUpdateComponent component;
}
