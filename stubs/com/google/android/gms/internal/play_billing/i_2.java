// Stand-in for Google Play Billing's empty immutable list holder (G).
package com.google.android.gms.internal.play_billing;

public class i_2 {
    public static final e_2 G = e_2.D;
}
