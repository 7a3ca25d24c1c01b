// Stand-in for Google Play Billing's ProductDetails.SubscriptionOfferDetails: the offer token and
// b, the pricing phases (b.a, a list of j_2).
package t2;

import java.util.List;

public class k_2 {
    public static class Phases {
        public final List a;

        Phases(List phases) {
            a = phases;
        }
    }

    public final String offerToken;
    public final Phases b;

    public k_2(String offerToken, List phases) {
        this.offerToken = offerToken;
        this.b = new Phases(phases);
    }
}
