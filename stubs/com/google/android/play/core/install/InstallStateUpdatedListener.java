// Stand-in for Google Play Core's InstallStateUpdatedListener (install progress of an update).
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
