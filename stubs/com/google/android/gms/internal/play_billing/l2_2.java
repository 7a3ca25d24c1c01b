// Stand-in for Google Play Billing's "API success" log proto: its setters record nothing.
package com.google.android.gms.internal.play_billing;

public class l2_2 {
    public static m0_2 q() {
        return new m0_2(new l2_2());
    }

    public static void p(l2_2 event, int apiType) {
    }

    public static void o(l2_2 event, a3_2 details) {
    }
}
