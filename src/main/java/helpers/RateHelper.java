package helpers;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.quran.ui.BillingHandler;
import app.quran.ui.BillingSetupListener;
import app.quran.ui.SubscribeDialogClickListener;
import app.quran.ui.SubscriptionQueryListener;
import billing.BillingHolder;
import t2.b_2;

/**
 * The app's premium helper: opens the subscription offer, keeps the premium state in
 * sp_premium_status (is_premium and the subscription's details) and shows billing messages.
 */
public final class RateHelper {

    /**
     * Opens the subscription sheet. It shows the loading view while billing connects; the setup
     * answer either fills it with the plans or closes it with a message.
     */
    public static void openRating(Activity activity) {
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        new SubscribeDialogClickListener(activity, sheet).onClick(null);
        sheet.show();
    }

    /** The "remove ads" entry of the main menu: the same subscription offer. */
    public static void rateApp(Activity activity) {
        openRating(activity);
    }

    /** The "premium feature" dialog's Yes: the same subscription offer. */
    public static void openPremiumOffer(Activity activity) {
        openRating(activity);
    }

    /** Connects a new billing client for the sheet; BillingSetupListener gets the answer. */
    public static void startPurchase(Activity activity, BottomSheetDialog sheet) {
        BillingHolder.billingClient = new b_2(activity, new BillingHandler(activity));
        BillingHolder.billingClient.startConnection(new BillingSetupListener(activity, sheet));
    }

    /**
     * Re-checks the premium state: connects billing and queries the "subs" purchases, which
     * BillingHandler.restorePurchases writes to sp_premium_status.
     */
    public static void refresh(Activity activity) {
        BillingHolder.billingClient = new b_2(activity, new BillingHandler(activity));
        BillingHolder.billingClient.startConnection(new SubscriptionQueryListener(activity));
    }

    /** Settings re-checks the premium state on resume, as the main screen does. */
    public static void maybeShowRateDialog(Activity activity) {
        refresh(activity);
    }

    /** Ends the billing connection. */
    public static void release() {
        if (BillingHolder.billingClient != null) {
            BillingHolder.billingClient.endConnection();
        }
    }

    /** A closed subscription sheet no longer needs the billing connection. */
    public static void onDialogDismissed() {
        release();
    }

    public static void showMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    public static void showError(Activity activity, String message) {
        showMessage(activity, message);
    }

    /** Stores an owned subscription as premium. */
    public static void savePurchase(Activity activity, Purchase purchase) {
        saveSubscription(activity, true, purchase.getOrderId(), purchase.getPackageName(),
                purchase.getProducts().get(0), purchase.getPurchaseTime(), purchase.getPurchaseState(),
                purchase.getPurchaseToken(), purchase.getQuantity(), purchase.isAutoRenewing(),
                purchase.isAcknowledged());
    }

    public static void saveSubscription(Activity activity, boolean isPremium, String orderId,
                                        String packageName, String productId, long purchaseTime,
                                        int purchaseState, String purchaseToken, int quantity,
                                        boolean autoRenewing, boolean acknowledged) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("sp_premium_status", Activity.MODE_PRIVATE).edit();
        editor.putBoolean("is_premium", isPremium);
        editor.putString("orderId", orderId);
        editor.putString("packageName", packageName);
        editor.putString("productId", productId);
        editor.putLong("purchaseTime", purchaseTime);
        editor.putInt("purchaseState", purchaseState);
        editor.putString("purchaseToken", purchaseToken);
        editor.putInt("quantity", quantity);
        editor.putBoolean("autoRenewing", autoRenewing);
        editor.putBoolean("acknowledged", acknowledged);
        editor.apply();
    }
}
