/*
 * Reacts to the result of connecting to billing while a bottom sheet is open. On code 0 it hands
 * the activity and the sheet to a UiRunnable on the UI thread and leaves the sheet up. On any
 * other code it dismisses the sheet and shows a generic error, adding an extra line for codes 2
 * and 3. A dropped connection also shows the error, with a disconnected line.
 */
package app.quran.ui;

import android.app.Activity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalrenor.alquran_indonesia.R;

import billing.BillingStateListener;
import helpers.RateHelper;
import kotlin.jvm.internal.Intrinsics;
import t2.h_2;
import tasks.UiRunnable;

public final class BillingSetupListener implements BillingStateListener {

    public final Activity activity;

    public final BottomSheetDialog dialog;

    public BillingSetupListener(Activity context, BottomSheetDialog dialog) {
        this.activity = context;
        this.dialog = dialog;
    }

    @Override
    public final void onSetupFinished(h_2 billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int code = billingResult.code;
        BottomSheetDialog sheetDialog = this.dialog;
        Activity activity = this.activity;
        // Only this path keeps the sheet open. runOnUiThread runs the task at once if already on
        // the UI thread and otherwise posts it.
        if (code == 0) {
            activity.runOnUiThread(new UiRunnable(activity, 6, sheetDialog));
            return;
        }
        sheetDialog.dismiss();
        String string;
        // Example: code 2 gives the error text, a newline, then the no-internet text. Code 3 uses
        // the Google Play login text instead. Every other nonzero code gives the error text alone.
        if (code != 2) {
            if (code != 3) {
                string = activity.getString(R.string.message_error);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.message_error)");
            } else {
                StringBuilder builder = new StringBuilder();
                builder.append(activity.getString(R.string.message_error));
                builder.append('\n');
                builder.append(activity.getString(R.string.subscribe_message_error_login_google_play));
                string = builder.toString();
            }
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(activity.getString(R.string.message_error));
            builder.append('\n');
            builder.append(activity.getString(R.string.message_no_internet));
            string = builder.toString();
        }
        RateHelper.showMessage(activity, string);
    }

    @Override
    public final void onDisconnected() {
        Activity activity = this.activity;
        // Shown whenever the connection drops; unlike onSetupFinished, it leaves the sheet as it
        // is.
        RateHelper.showMessage(activity, activity.getString(R.string.message_error) + "\n" + activity.getString(R.string.subscribe_message_error_billing_disconnected));
    }
}
