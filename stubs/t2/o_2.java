// Stand-in for Google Play Billing's buy-intent request task with extra params: the store answers
// nothing here.
package t2;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class o_2 implements Callable<Bundle> {
    public o_2(b_2 client, int apiVersion, String productId, String productType, g_2 params, Bundle extraParams) {
    }

    @Override
    public Bundle call() {
        return null;
    }
}
