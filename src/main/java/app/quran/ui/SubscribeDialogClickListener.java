/*
 * Click handler for subscription bottom sheets, with one action or the other chosen by the order
 * of the constructor arguments. Mode 0 closes the sheet and opens the store's subscriptions page.
 * Mode 1 keeps the sheet open and starts a purchase.
 */
package app.quran.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalrenor.alquran_indonesia.R;

import helpers.RateHelper;

public final class SubscribeDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Activity activity;
    public final BottomSheetDialog dialog;

    /**
     * Passing the activity first sets mode 1, the purchase action.
     */
    public SubscribeDialogClickListener(Activity activity, BottomSheetDialog bottomSheetDialog) {
        this.mode = 1;
        this.activity = activity;
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        Activity activity = this.activity;
        BottomSheetDialog bottomSheetDialog = this.dialog;
        switch (mode) {
            case 0:
                // Opens the store's subscription management page
                bottomSheetDialog.dismiss();
                activity.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse("https://play.google.com/store/account/subscriptions")));
                return;
            default:
                // The sheet is not dismissed. Its content is replaced by the view_dialog_loading
                // layout, and then the activity and the still-open dialog are passed to
                // RateHelper.startPurchase.
                bottomSheetDialog.setContentView(View.inflate(activity, R.layout.view_dialog_loading, null));
                RateHelper.startPurchase(activity, bottomSheetDialog);
                return;
        }
    }

    /**
     * Passing the dialog first sets mode 0, the subscriptions page action.
     */
    public SubscribeDialogClickListener(BottomSheetDialog bottomSheetDialog, Activity activity) {
        this.mode = 0;
        this.dialog = bottomSheetDialog;
        this.activity = activity;
    }
}
