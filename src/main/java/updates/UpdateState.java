package updates;

import appupdate.UpdateManager;

/**
 * The app-wide in-app update manager: MainActivity sets it when it checks for an update, and the
 * snackbar's Activate action (CompleteUpdateListener) reads it.
 */
public final class UpdateState {
    public static UpdateManager appUpdateManager;
}
