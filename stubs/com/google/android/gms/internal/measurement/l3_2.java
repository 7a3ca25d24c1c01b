// Stand-in for Google Play Billing's ProductDetailsParams.Builder, which R8 merged into this package:
// product details (D) and offer token (E).
package com.google.android.gms.internal.measurement;

public class l3_2 {
    public Object D;
    public Object E;

    public l3_2(com.google.android.gms.internal.ads.wc1 unused) {
    }
}
