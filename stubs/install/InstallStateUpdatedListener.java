// Stand-in for Google Play Core's InstallStateUpdatedListener (install progress of an update).
package install;

import com.google.android.play.core.install.InstallStateImpl;

public interface InstallStateUpdatedListener {
    void onInstallStateUpdate(InstallStateImpl state);
}
