// Stand-in for Google Play Billing's purchases-query task (the work behind queryPurchasesAsync, which
// SubscriptionQueryListener inlines): hands the client's purchases of the type to the handler.
package billing;


import java.util.concurrent.Callable;

import app.quran.ui.BillingHandler;

public class QueryTask implements Callable<Object> {
    private final t2.b_2 client;
    private final String productType;
    private final BillingHandler handler;

    public QueryTask(t2.b_2 client, String productType, BillingHandler handler, int kind) {
        this.client = client;
        this.productType = productType;
        this.handler = handler;
    }

    @Override
    public Object call() {
        handler.restorePurchases(new t2.h_2(0, ""), client.ownedPurchases(productType));
        return null;
    }
}
