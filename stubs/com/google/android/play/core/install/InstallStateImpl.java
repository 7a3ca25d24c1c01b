// Stand-in for Google Play Core's InstallState (installStatus 11 = DOWNLOADED). Only tests build one.
package com.google.android.play.core.install;

public class InstallStateImpl {
    public final int installStatus;

    public InstallStateImpl(int installStatus) {
        this.installStatus = installStatus;
    }
}
