// Stand-in for Google Play Core's update request runnables (update-info request; kind 1 complete-update
// request; kind 2 the wrapper posted on the connection). Without a connection none is ever posted.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.tasks.TaskSource;

public class UpdateRequestTask implements Runnable {
    public UpdateRequestTask(UpdateService service, TaskSource source, String packageName, TaskSource result) {
    }

    public UpdateRequestTask(UpdateService service, TaskSource source, TaskSource result, String packageName, int kind) {
    }

    public UpdateRequestTask(UpdateServiceConnection connection, TaskSource source, TaskSource result, Runnable request, int kind) {
    }

    @Override
    public void run() {
    }
}
