// Stand-in for Google Play Billing's log-proto builder: holds the message being built (D).
package com.google.android.gms.internal.play_billing;

public class m0_2 {
    public final Object D;

    m0_2(Object message) {
        D = message;
    }

    public void k() {
    }

    public Object i() {
        return D;
    }
}
