// Stand-in for Google Play Billing's BillingClientStateListener (answer to startConnection).
package billing;


public interface BillingStateListener {
    void onSetupFinished(t2.h_2 billingResult);

    void onDisconnected();
}
