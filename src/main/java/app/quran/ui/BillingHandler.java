package app.quran.ui;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.jalrenor.alquran_indonesia.R;

import java.util.Iterator;
import java.util.List;

import billing.BillingResponse;
import checks.NullChecks;
import helpers.RateHelper;
import tasks.UiRunnable;

/**
 * Billing callbacks are bound to one activity, and response code 0 is treated as success
 * throughout.
 */
public final class BillingHandler {
    public final Activity activity;

    public BillingHandler(Activity activity2) {
        this.activity = activity2;
    }

    public final void onBillingSetupFinished(BillingResponse billingResult) {
        Activity activity2 = this.activity;
        NullChecks.checkParameter(activity2, "$context");
        NullChecks.checkParameter(billingResult, "billingResult");
        // On success, work is posted to the UI thread; other codes are ignored.
        if (billingResult.responseCode == 0) {
            activity2.runOnUiThread(new UiRunnable(activity2, 2));
        }
    }

    public final void onPurchasesUpdated(BillingResponse billingResult, List list) {
        Activity activity2 = this.activity;
        NullChecks.checkParameter(activity2, "$context");
        NullChecks.checkParameter(billingResult, "billingResult");
        int i = billingResult.responseCode;
        if (i != 0) {
            String string;
            String str;
            // Code 1 shows the cancelled message; any other failure shows the generic error.
            if (i != 1) {
                string = activity2.getString(R.string.message_error);
                str = "context.getString(R.string.message_error)";
            } else {
                string = activity2.getString(R.string.subscribe_message_error_canceled);
                str = "context.getString(R.stri\u2026e_message_error_canceled)";
            }
            NullChecks.checkExpressionValue(string, str);
            RateHelper.showError(activity2, string);
        } else if (list != null && !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                NullChecks.checkExpressionValue(purchase, "purchase");
                RateHelper.savePurchase(activity2, purchase);
            }
        }
    }

    public final void restorePurchases(BillingResponse billingResult, List list) {
        Activity activity2 = this.activity;
        NullChecks.checkParameter(activity2, "$context");
        NullChecks.checkParameter(billingResult, "<anonymous parameter 0>");
        NullChecks.checkParameter(list, "purchaseList");
        // An empty list overwrites the stored subscription with false and "null" placeholder
        // values. A null list fails the parameter check.
        if (!list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                NullChecks.checkExpressionValue(purchase, "purchase");
                RateHelper.savePurchase(activity2, purchase);
            }
            return;
        }
        RateHelper.saveSubscription(activity2, false, "null", "null", "null", 0L, -1, "null", 0, false, false);
    }
}
