package app.quran.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalrenor.alquran_indonesia.R;

/**
 * Mode is fixed by which constructor runs: (activity, dialog) starts a purchase, (dialog,
 * activity) opens the subscription page.
 */
public final class SubscribeDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Activity activity;
    public final k6.i_2 dialog;

    public SubscribeDialogClickListener(Activity activity, k6.i_2 bottomSheetDialog) {
        this.mode = 1;
        this.activity = activity;
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        Activity activity = this.activity;
        k6.i_2 bottomSheetDialog = this.dialog;
        switch (mode) {
            case 0:
                // Opens the store's subscription management page
                bottomSheetDialog.dismiss();
                activity.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse("https://play.google.com/store/account/subscriptions")));
                return;
            default:
                // Swaps the dialog to a loading view first, so it stays open while the purchase
                // starts.
                bottomSheetDialog.setContentView(View.inflate(activity, R.layout.view_dialog_loading, null));
                ab.RateHelper.startPurchase(activity, bottomSheetDialog);
                return;
        }
    }

    /**
     * Same parameter types in reverse order; only the argument order selects mode 0.
     */
    public SubscribeDialogClickListener(k6.i_2 bottomSheetDialog, Activity activity) {
        this.mode = 0;
        this.dialog = bottomSheetDialog;
        this.activity = activity;
    }
}
