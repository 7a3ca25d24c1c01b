// Stand-in for Google Play Billing's SubscriptionUpdateParams, which R8 merged into this package:
// the old purchase token (F), original external transaction id (G) and replacement modes (D, E).
package androidx.activity.result;

public class h_2 {
    public int D;
    public int E;
    public Object F;
    public Object G;

    public h_2(Object unused) {
    }

    public int b() {
        return D;
    }

    public int d() {
        return E;
    }
}
