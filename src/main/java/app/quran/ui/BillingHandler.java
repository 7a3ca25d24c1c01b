/*
 * Receives Google Play Billing results for one activity. A successful billing setup posts
 * UiRunnable with code 2 to the activity's UI thread. Successful purchase updates and restore
 * queries with purchases send each Purchase to RateHelper.savePurchase, in list order. A failed
 * update shows a localized error through RateHelper.showError. A restore query that finds nothing
 * writes a placeholder subscription record instead.
 */
package app.quran.ui;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.jalrenor.alquran_indonesia.R;

import java.util.Iterator;
import java.util.List;

import helpers.RateHelper;
import kotlin.jvm.internal.Intrinsics;
import t2.h_2;
import tasks.UiRunnable;

public final class BillingHandler implements PurchasesUpdatedListener {
    public final Activity activity;

    public BillingHandler(Activity activity2) {
        this.activity = activity2;
    }

    public final void onBillingSetupFinished(h_2 billingResult) {
        Activity activity2 = this.activity;
        Intrinsics.checkNotNullParameter(activity2, "$context");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Response code 0 is Play Billing's OK. Any other setup result posts nothing and reports
        // nothing.
        if (billingResult.responseCode == 0) {
            activity2.runOnUiThread(new UiRunnable(activity2, 2));
        }
    }

    @Override
    public final void onPurchasesUpdated(h_2 billingResult, List list) {
        Activity activity2 = this.activity;
        Intrinsics.checkNotNullParameter(activity2, "$context");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int i = billingResult.responseCode;
        if (i != 0) {
            String string;
            String str;
            // Code 1 is the user-canceled result and gets its own message; every other nonzero
            // code, network errors included, gets the general error text.
            if (i != 1) {
                string = activity2.getString(R.string.message_error);
                str = "context.getString(R.string.message_error)";
            } else {
                string = activity2.getString(R.string.subscribe_message_error_canceled);
                str = "context.getString(R.stri\u2026e_message_error_canceled)";
            }
            Intrinsics.checkNotNullExpressionValue(string, str);
            RateHelper.showError(activity2, string);
        } else if (list != null && !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                Intrinsics.checkNotNullExpressionValue(purchase, "purchase");
                RateHelper.savePurchase(activity2, purchase);
            }
        }
    }

    /**
     * Handles the result of a purchase query. Unlike onPurchasesUpdated it never looks at the
     * response code, and it requires a non-null list, which checkNotNullParameter enforces by
     * throwing.
     */
    public final void restorePurchases(h_2 billingResult, List list) {
        Activity activity2 = this.activity;
        Intrinsics.checkNotNullParameter(activity2, "$context");
        Intrinsics.checkNotNullParameter(billingResult, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(list, "purchaseList");
        if (!list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                Intrinsics.checkNotNullExpressionValue(purchase, "purchase");
                RateHelper.savePurchase(activity2, purchase);
            }
            return;
        }
        // With no purchases returned, the saved record is overwritten with placeholders: "null"
        // strings, time 0, -1, 0 and false flags. The "null" product ID matches the fallback
        // AboutClickListener shows when nothing is stored.
        RateHelper.saveSubscription(activity2, false, "null", "null", "null", 0L, -1, "null", 0, false, false);
    }
}
