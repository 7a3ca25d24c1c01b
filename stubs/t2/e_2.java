// Stand-in for Google Play Billing's BillingFlowParams.ProductDetailsParams: product details (a) and
// offer token (b), taken from its builder.
package t2;

import com.google.android.gms.internal.measurement.l3_2;

public class e_2 {
    public final l_2 a;
    public final String b;

    public e_2(l3_2 builder) {
        a = (l_2) builder.D;
        b = (String) builder.E;
    }
}
