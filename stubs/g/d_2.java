// Stand-in for Google Play Billing's event logger (R8 moved it into this package): logs nothing.
package g;

public class d_2 implements t2.s_2 {
    public void D(com.google.android.gms.internal.play_billing.i2_2 failure) {
    }

    public void F(com.google.android.gms.internal.play_billing.l2_2 success) {
    }
}
