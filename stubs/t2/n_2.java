// Stand-in for Google Play Billing's buy-intent request task: the store answers nothing here.
package t2;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class n_2 implements Callable<Bundle> {
    public n_2(b_2 client, String productId, String productType, int apiVersion) {
    }

    @Override
    public Bundle call() {
        return null;
    }
}
