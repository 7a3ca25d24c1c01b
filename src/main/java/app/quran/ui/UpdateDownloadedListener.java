/*
 * Shows an indefinite snackbar once an in-app update reports that its download has finished. Its
 * button hands control to CompleteUpdateListener.
 */
package app.quran.ui;

import android.app.Activity;

import com.google.android.play.core.install.InstallState;
import com.jalrenor.alquran_indonesia.R;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.material.snackbar.Snackbar;

public final class UpdateDownloadedListener implements InstallStateUpdatedListener {
    public final Activity activity;

    public UpdateDownloadedListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        Activity activity = this.activity;
        // Every other install status is ignored, and each DOWNLOADED report builds and shows a new
        // snackbar.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // LENGTH_INDEFINITE keeps the message up until the action is tapped or the snackbar is
            // dismissed. The activity's current layout must contain coordinator_layout.
            Snackbar snackbar = Snackbar.make(
                    activity.findViewById(R.id.coordinator_layout),
                    activity.getString(R.string.message_update_downloaded),
                    Snackbar.LENGTH_INDEFINITE
            );
            String text = activity.getString(R.string.btn_activate);
            CompleteUpdateListener listener = new CompleteUpdateListener();
            // The action runs CompleteUpdateListener and dismisses the snackbar.
            snackbar.setAction(text, listener);
            snackbar.show();
        }
    }
}
