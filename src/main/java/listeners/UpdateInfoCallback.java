package listeners;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import updates.UpdateState;

/**
 * Update-info callback bound to an activity. Mode 1 (MainActivity's update check) starts a flexible
 * in-app update when the store offers one that may be installed flexibly.
 */
public final class UpdateInfoCallback extends Lambda implements Function1 {
    public static final int UPDATE_REQUEST_CODE = 100;

    public final int mode;
    public final Activity activity;

    public UpdateInfoCallback(int mode, Activity activity) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object result) {
        if (mode == 1) {
            AppUpdateInfo info = (AppUpdateInfo) result;
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                UpdateState.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, UPDATE_REQUEST_CODE);
            }
        }
        return Unit.INSTANCE;
    }
}
