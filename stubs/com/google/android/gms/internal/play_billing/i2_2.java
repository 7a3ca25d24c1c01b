// Stand-in for Google Play Billing's "API failure" log proto: its setters record nothing.
package com.google.android.gms.internal.play_billing;

public class i2_2 {
    public static m0_2 s() {
        return new m0_2(new i2_2());
    }

    public static void p(i2_2 event, o2_2 result) {
    }

    public static void r(i2_2 event, int apiType) {
    }

    public static void q(i2_2 event, a3_2 details) {
    }
}
