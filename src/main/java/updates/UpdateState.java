package updates;

import com.google.android.play.core.appupdate.AppUpdateManager;

/**
 * The app-wide in-app update manager: MainActivity sets it when it checks for an update, and the
 * snackbar's Activate action (CompleteUpdateListener) reads it.
 */
public final class UpdateState {
    public static AppUpdateManager appUpdateManager;
}
