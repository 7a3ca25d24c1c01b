// Stand-in for Google Play Billing's BillingFlowParams: account (a) and profile (b) ids, flags (c, d),
// subscription update params (e), product details params (f) and old SKU details (g).
package t2;

public class g_2 {
    public String a;
    public String b;
    public boolean c;
    public boolean d;
    public Object e;
    public Object f;
    public Object g;

    public g_2(int unused) {
    }
}
