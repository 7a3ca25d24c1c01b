package app.quran.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.InstallStateImpl;
import com.jalrenor.alquran_indonesia.R;

import install.InstallStateUpdatedListener;
import com.google.android.material.snackbar.Snackbar;

/**
 * Watches install state changes and only acts once an update has finished downloading. All other
 * states are ignored.
 */
public final class UpdateDownloadedListener implements InstallStateUpdatedListener {
    public final Activity activity;

    public UpdateDownloadedListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInstallStateUpdate(InstallStateImpl state) {
        Activity activity = this.activity;
        // 11: the update has been downloaded
        if (state.installStatus == 11) {
            Snackbar snackbar = Snackbar.make(
                    (CoordinatorLayout) activity.findViewById(R.id.coordinator_layout),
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
