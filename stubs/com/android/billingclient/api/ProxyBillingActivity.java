// Stand-in for Google Play Billing's ProxyBillingActivity (hosts the store's purchase screen). The
// stand-in client never launches a purchase, so it is never started and not in the manifest.
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivity extends Activity {
}
