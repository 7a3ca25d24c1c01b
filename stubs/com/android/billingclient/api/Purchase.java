// Stand-in for Google Play Billing's Purchase, with the getters the app reads. The stand-in client
// reports no purchase; only a test builds one (t2.b_2.answerForTests).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class Purchase {
    private final String orderId;
    private final String packageName;
    private final String productId;
    private final long purchaseTime;
    private final String purchaseToken;
    private final boolean autoRenewing;
    private final boolean acknowledged;

    public Purchase(String orderId, String packageName, String productId, long purchaseTime,
                    String purchaseToken, boolean autoRenewing, boolean acknowledged) {
        this.orderId = orderId;
        this.packageName = packageName;
        this.productId = productId;
        this.purchaseTime = purchaseTime;
        this.purchaseToken = purchaseToken;
        this.autoRenewing = autoRenewing;
        this.acknowledged = acknowledged;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    /** 1 = PURCHASED. */
    public int getPurchaseState() {
        // Fixed here, while the library's Purchase derives the state from its JSON and can report
        // PENDING.
        return 1;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getQuantity() {
        // Fixed at 1, while the library reads the quantity from the purchase JSON.
        return 1;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }
}
