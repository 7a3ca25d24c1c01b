package listeners;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import updates.UpdateState;

/**
 * Callback bound to an activity. Mode 1 (MainActivity's update check) starts a flexible
 * in-app update when the store offers one that may be installed flexibly.
 */
public final class ActivityCallback extends Lambda implements Function1 {
    /** updateAvailability() value of an available update. */
    public static final int UPDATE_AVAILABLE = 2;
    /** Update type FLEXIBLE: downloads in the background, installs on the user's Activate. */
    public static final int FLEXIBLE = 0;
    public static final int UPDATE_REQUEST_CODE = 100;

    public final int mode;
    public final Activity activity;

    public ActivityCallback(int mode, Activity activity) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object result) {
        if (mode == 1) {
            AppUpdateInfo info = (AppUpdateInfo) result;
            if (info.updateAvailability() == UPDATE_AVAILABLE && info.isUpdateTypeAllowed(FLEXIBLE)) {
                UpdateState.appUpdateManager.startUpdateFlowForResult(info, FLEXIBLE, activity, UPDATE_REQUEST_CODE);
            }
        }
        return Unit.INSTANCE;
    }
}
