// Stand-in for Google Play Billing's ProductDetails.PricingPhase: a formatted price and an ISO 8601
// billing period ("P1M", "P1Y" ...).
package t2;

public class j_2 {
    public final String a;
    public final String b;

    public j_2(String formattedPrice, String billingPeriod) {
        a = formattedPrice;
        b = billingPeriod;
    }
}
