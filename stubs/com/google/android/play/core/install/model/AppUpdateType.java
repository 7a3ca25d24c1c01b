// Stand-in for Google Play Core's AppUpdateType: the update type the app asks for.
package com.google.android.play.core.install.model;

public final class AppUpdateType {
    /** Downloads in the background, installs on the user's Activate. */
    public static final int FLEXIBLE = 0;

    private AppUpdateType() {
    }
}
