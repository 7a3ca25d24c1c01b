// Stand-in for Google Play Billing's ProductDetails, under the field names the app's files read:
// h subscription offers (k_2), c product id, d product type, b the product's JSON, f/g store tokens,
// a() one-time offer (none for a subscription). Only tests build one (t2.b_2.answerForTests, the billing client stand-in).
package t2;

import org.json.JSONObject;

import java.util.ArrayList;

public class l_2 {
    public static class OneTimeOffer {
        public String a;
    }

    public final JSONObject b = new JSONObject();
    public final String c;
    public final String d = "subs";
    public final String f = "";
    public final String g = "";
    public final ArrayList h;

    public l_2(String productId, ArrayList offers) {
        c = productId;
        h = offers;
    }

    public OneTimeOffer a() {
        return null;
    }
}
