// Stand-in for Google Play Billing's "billing result" log proto: its setters record nothing.
package com.google.android.gms.internal.play_billing;

public class o2_2 {
    public static m0_2 r() {
        return new m0_2(new o2_2());
    }

    public static void o(o2_2 result, int responseCode) {
    }

    public static void p(o2_2 result, String debugMessage) {
    }

    public static void q(o2_2 result, int reason) {
    }
}
