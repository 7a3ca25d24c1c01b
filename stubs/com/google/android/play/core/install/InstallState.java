// Stand-in for Google Play Core's InstallState: the install status of an update (see
// model.InstallStatus). Only tests build one.
package com.google.android.play.core.install;

public class InstallState {
    private final int installStatus;

    public InstallState(int installStatus) {
        this.installStatus = installStatus;
    }

    public int installStatus() {
        return installStatus;
    }
}
