// Stand-in for Google Play Billing's "details" log proto: its setters record nothing.
package com.google.android.gms.internal.play_billing;

public class a3_2 {
    public static m0_2 p() {
        return new m0_2(new a3_2());
    }

    public static void o(a3_2 details, int value) {
    }
}
