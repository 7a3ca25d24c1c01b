package app.quran.ui;

import android.view.View;

import appupdate.UpdateManager;
import appupdate.UpdateRequestTask;
import appupdate.UpdateService;
import remoteservice.ServiceContext;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.play.core.tasks.TaskSource;
import updates.UpdateState;

/**
 * Asks the app update service to complete an update for this app's package.
 */
public final class CompleteUpdateListener implements View.OnClickListener {
    @Override
    public final void onClick(final View view) {
        UpdateManager updateManager = UpdateState.appUpdateManager;
        // An unset appUpdateManager throws here instead of silently doing nothing.
        if (updateManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
            throw null;
        }
        String packageName = updateManager.context.getPackageName();
        UpdateService service = updateManager.service;
        ServiceContext connection = service.connection;
        // With no service connection the call is reported as unavailable and nothing is posted.
        if (connection == null) {
            UpdateService.apiNotAvailable();
        } else {
            Object[] args = {packageName};
            UpdateService.logger.info("completeUpdate(%s)", args);
            TaskSource taskSource = new TaskSource();
            UpdateRequestTask request = new UpdateRequestTask(service, taskSource, taskSource, packageName, 1);
            // The request (kind 1) is wrapped in kind 2 and posted to the connection's handler, so
            // onClick does not wait for it.
            UpdateRequestTask runnable = new UpdateRequestTask(connection, taskSource, taskSource, request, 2);
            connection.getHandler().post(runnable);
        }
    }
}
