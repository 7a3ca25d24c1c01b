// Stand-in for Google Play Billing's log-event factory: builds no events.
package t2;

public class r_2 {
    public static com.google.android.gms.internal.play_billing.i2_2 b(int reason, int apiType, h_2 result) {
        return null;
    }

    public static com.google.android.gms.internal.play_billing.l2_2 c(int apiType) {
        return null;
    }
}
