// Stand-in for Google Play Billing's client (BillingClient's implementation). The app's files inline
// parts of the library's code and read the client field by field, under the library's obfuscated
// names (PurchaseClickListener: a() ready, f logger, f(...) executor, i..t feature flags, all off,
// b library version, c main-thread handler, d purchase-listener holder, e context) and under readable
// ones (SubscriptionQueryListener: isReady(), logger, runAsync(...)); both name the same members.
// Billing is unavailable here: startConnection answers BILLING_UNAVAILABLE (3) and the client never
// becomes ready, so nothing is ever purchased. Only a test's own call to answerForTests may make it
// answer otherwise; the app never calls it.
package t2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import billing.BillingStateListener;

public class b_2 {
    private static int setupResponseCode = 3;
    private static List<l_2> products = Collections.emptyList();
    private static List<Purchase> purchases = Collections.emptyList();

    /** Test hook: the setup answer, the "subs" products on offer and the purchases owned. */
    public static void answerForTests(int setupCode, List<l_2> productList, List<Purchase> purchaseList) {
        setupResponseCode = setupCode;
        products = productList;
        purchases = purchaseList;
    }

    public static final class Listeners {
        public final PurchasesUpdatedListener E;

        Listeners(PurchasesUpdatedListener listener) {
            E = listener;
        }
    }

    public final s_2 f = new g.d_2();
    public final s_2 logger = f;
    public boolean i, k, l, m, n, o, p, t;
    public final String b = "stand-in";
    public final Handler c = new Handler(Looper.getMainLooper());
    public final Listeners d;
    public final Context e;
    private boolean ready;

    public b_2(Context context, PurchasesUpdatedListener listener) {
        e = context.getApplicationContext();
        d = new Listeners(listener);
    }

    public boolean a() {
        return ready;
    }

    public boolean isReady() {
        return a();
    }

    /** Answers the setup result later on the main thread. */
    public void startConnection(BillingStateListener listener) {
        c.post(() -> {
            ready = setupResponseCode == 0;
            listener.onSetupFinished(new h_2(setupResponseCode, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    /** Runs a library task later on the main thread (the library's executor, without its timeout). */
    public Future f(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask future = new FutureTask(task);
        c.post(future);
        return future;
    }

    public Future runAsync(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        return f(task, timeoutMillis, onTimeout, handler);
    }

    public Handler mainHandler() {
        return c;
    }

    public h_2 asyncFailureResult() {
        return t_2.j;
    }

    /** The purchases of a product type, for the library's query task. */
    public List<Purchase> ownedPurchases(String productType) {
        return "subs".equals(productType) ? new ArrayList<>(purchases) : new ArrayList<>();
    }

    /** Answers the details of the products asked for, later on the main thread. */
    public void queryProductDetailsAsync(List<String> productIds, ProductDetailsResponseListener listener) {
        c.post(() -> {
            List<l_2> found = new ArrayList<>();
            if (ready) {
                for (l_2 product : products) {
                    if (productIds.contains(product.c)) {
                        found.add(product);
                    }
                }
            }
            listener.onProductDetailsResponse(ready ? new h_2(0, "") : t_2.j, found);
        });
    }
}
