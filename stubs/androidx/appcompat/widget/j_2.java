// Stand-in for a Google Play Billing runnable that R8 merged into this package: kind 13 hands a
// purchase-flow result to the client's PurchasesUpdatedListener; kind 11 (purchases-query timeout)
// hands the handler a timeout result and no purchases.
package androidx.appcompat.widget;


import java.util.ArrayList;

import app.quran.ui.BillingHandler;

public class j_2 implements Runnable {
    private final t2.b_2 client;
    private final t2.h_2 result;
    private final BillingHandler handler;

    public j_2(t2.b_2 client, t2.h_2 result, int kind) {
        this.client = client;
        this.result = result;
        this.handler = null;
    }

    public j_2(t2.b_2 client, BillingHandler handler, int kind) {
        this.client = client;
        this.result = t2.t_2.k;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (handler != null) {
            handler.restorePurchases(result, new ArrayList());
        } else {
            client.d.E.onPurchasesUpdated(result, null);
        }
    }
}
