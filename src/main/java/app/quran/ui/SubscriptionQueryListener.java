/*
 * Starts a query for subscription purchases once the billing connection reports code 0; it ignores
 * other codes and disconnections. The results go to a new BillingHandler for the activity. If the
 * client is not ready or the async task cannot be started, it logs an entry with a reason number.
 * It then calls the handler's restorePurchases directly with the failure result, so the handler
 * still gets a result when no query runs.
 */
package app.quran.ui;

import android.app.Activity;
import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.i2_2;

import billing.BillingHolder;
import billing.BillingStateListener;
import billing.QueryTask;
import kotlin.jvm.internal.Intrinsics;
import t2.b_2;
import t2.h_2;
import t2.r_2;
import t2.s_2;
import t2.t_2;

public final class SubscriptionQueryListener implements BillingStateListener {

    public final Activity activity;

    public SubscriptionQueryListener(Activity context) {
        this.activity = context;
    }

    @Override
    public final void onSetupFinished(h_2 billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.code == 0) {
            b_2 connection = BillingHolder.billingClient;
            // The shared client must be created before this listener runs; otherwise an
            // uninitialized-property exception is thrown.
            if (connection == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
            // The handler is created before the readiness check, so each failure branch can still
            // hand it the result.
            BillingHandler billingHandler = new BillingHandler(this.activity);
            s_2 logger;
            h_2 result;
            int reason;
            if (!connection.isReady()) {
                logger = connection.logger;
                result = t_2.j;
                reason = 2;
            } else if (TextUtils.isEmpty("subs")) {
                com.google.android.gms.internal.play_billing.q_2.e("BillingClient", "Please provide a valid product type.");
                logger = connection.logger;
                result = t_2.emptyProductType;
                reason = 50;
            } else {
                // A non-null task means the query was started and will report back itself
                if (connection.runAsync(new QueryTask(connection, "subs", billingHandler, 1), 30000L,
                        new androidx.appcompat.widget.j_2(connection, billingHandler, 11), connection.mainHandler()) != null) {
                    return;
                }
                result = connection.asyncFailureResult();
                logger = connection.logger;
                reason = 25;
            }
            // The reason number records which branch failed. It is logged through the client's
            // logger before the handler is told.
            i2_2 logEntry = r_2.b(reason, 9, result);
            ((g.d_2) logger).D(logEntry);
            com.google.android.gms.internal.play_billing.c_2 emptyList = com.google.android.gms.internal.play_billing.e_2.D;
            billingHandler.restorePurchases(result, com.google.android.gms.internal.play_billing.i_2.G);
        }
    }

    @Override
    public final void onDisconnected() {
    }
}
