// Stand-in for Google Play Billing's fixed BillingResults, under the names the inlined library code
// reads them.
package t2;

public class t_2 {
    public static final h_2 i = new h_2(0, "");
    public static final h_2 j = new h_2(-1, "Service connection is disconnected.");
    public static final h_2 k = new h_2(-3, "Timeout communicating with service.");
    public static final h_2 f = new h_2(-2, "Client does not support extra params.");
    public static final h_2 l = new h_2(-2, "Client does not support subscriptions.");
    public static final h_2 m = new h_2(-2, "Client does not support multi-item purchases.");
    public static final h_2 n = new h_2(-2, "Client does not support offer_id_token.");
    public static final h_2 o = new h_2(-2, "Client does not support ProductDetails.");
    public static final h_2 q = new h_2(5, "No valid listener is set.");
    public static final h_2 emptyProductType = new h_2(5, "Product type is empty.");

    public static h_2 a(int responseCode, String debugMessage) {
        return new h_2(responseCode, debugMessage);
    }
}
