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
import snackbar.Snackbar;
import snackbar.SnackbarActionClickListener;

/**
 * Watches install state changes and only acts once an update has finished downloading. All other
 * states are ignored.
 */
public final class UpdateDownloadedListener implements InstallStateUpdatedListener {
    public final Activity activity;

    public UpdateDownloadedListener(Activity activity) {
        this.activity = activity;
    }

    public final void onInstallStateUpdate(InstallStateImpl state) {
        Activity activity = this.activity;
        // 11: the update has been downloaded
        if (state.installStatus == 11) {
            Snackbar snackbar = Snackbar.make(
                    (CoordinatorLayout) activity.findViewById(R.id.coordinator_layout),
                    activity.getString(R.string.message_update_downloaded),
                    -2
            );
            String text = activity.getString(R.string.btn_activate);
            CompleteUpdateListener listener = new CompleteUpdateListener();
            // The action button is looked up before branching because both branches must either
            // configure it or hide it.
            Button childAt = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
            // With an empty or null label the button is hidden and its click handler cleared, so
            // no invisible control can start the update.
            if (!TextUtils.isEmpty(text)) {
                snackbar.hasAction = true;
                childAt.setVisibility(View.VISIBLE);
                childAt.setText(text);
                // Tapping the action hands control to CompleteUpdateListener through the wrapper
                // bound to this snackbar.
                childAt.setOnClickListener(new SnackbarActionClickListener(snackbar, 0, listener));
            } else {
                childAt.setVisibility(View.GONE);
                childAt.setOnClickListener(null);
                snackbar.hasAction = false;
            }
            snackbar.show();
        }
    }
}
