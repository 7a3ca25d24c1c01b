/*
 * On click, asks the Play Core update service to complete an update for this app's package. The
 * AppUpdateManager comes from UpdateState and must be set first. If the service has no connection,
 * the call ends as a failed task and nothing is posted.
 */
package app.quran.ui;

import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.UpdateRequestTask;
import com.google.android.play.core.appupdate.UpdateService;
import com.google.android.play.core.appupdate.UpdateServiceConnection;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.play.core.tasks.TaskSource;
import updates.UpdateState;

public final class CompleteUpdateListener implements View.OnClickListener {
    @Override
    public final void onClick(final View view) {
        AppUpdateManager updateManager = UpdateState.appUpdateManager;
        // An unset manager throws UninitializedPropertyAccessException, so the "throw null" after
        // it is never reached.
        if (updateManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
            throw null;
        }
        String packageName = updateManager.context.getPackageName();
        UpdateService service = updateManager.service;
        UpdateServiceConnection connection = service.connection;
        if (connection == null) {
            UpdateService.failedTask();
        } else {
            Object[] args = {packageName};
            UpdateService.LOGGER.info("completeUpdate(%s)", args);
            TaskSource taskSource = new TaskSource();
            // The request is built in two layers: an inner task holding the package name, and an
            // outer one bound to the connection, which is what gets posted to the connection's
            // handler. Both share one TaskSource.
            UpdateRequestTask request = new UpdateRequestTask(service, taskSource, taskSource, packageName, 1);
            UpdateRequestTask runnable = new UpdateRequestTask(connection, taskSource, taskSource, request, 2);
            connection.handler().post(runnable);
        }
    }
}
