// Stand-in for Google Play Billing's PurchasesUpdatedListener (purchase outcomes). The stand-in
// client never completes a purchase, so it never calls it.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(t2.h_2 billingResult, List purchases);
}
