// Stand-in for a type R8 gave the unused argument of Google Play Billing's ProductDetailsParams.Builder.
package com.google.android.gms.internal.ads;

public class wc1 {
}
