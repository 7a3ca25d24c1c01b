// Stand-in for Google Play Billing's ProductDetailsResponseListener (answer to a product query).
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(t2.h_2 billingResult, List productDetailsList);
}
