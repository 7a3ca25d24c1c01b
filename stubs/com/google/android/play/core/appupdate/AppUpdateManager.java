// Stand-in for Google Play Core's AppUpdateManager. It has no store behind it: its service has no
// connection, so update checks fail quietly and no update is ever offered or downloaded. The
// install-state listeners hear only what a test reports through reportForTests.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateManager {
    public static class ListenerRegistry {
        final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

        public void unregister(InstallStateUpdatedListener listener) {
            listeners.remove(listener);
        }
    }

    public final Context context;
    public final UpdateService service = new UpdateService();
    public final ListenerRegistry listenerRegistry = new ListenerRegistry();

    public AppUpdateManager(Context context) {
        this.context = context;
    }

    public synchronized void registerListener(InstallStateUpdatedListener listener) {
        listenerRegistry.listeners.add(listener);
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode) {
        return false;
    }

    /** Test hook: the store reports an install state to the registered listeners. */
    public synchronized void reportForTests(InstallState state) {
        for (InstallStateUpdatedListener listener : new ArrayList<>(listenerRegistry.listeners)) {
            listener.onStateUpdate(state);
        }
    }
}
