package billing;

import t2.b_2;

/**
 * The app-wide billing client. RateHelper sets it before each connection; the subscription sheet's
 * listeners read it.
 */
public final class BillingHolder {
    public static b_2 billingClient;
}
