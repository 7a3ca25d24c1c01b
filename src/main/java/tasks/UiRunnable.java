package tasks;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jalrenor.alquran_indonesia.R;

import java.util.Arrays;
import java.util.List;

import app.quran.ui.DialogDismissListener;
import app.quran.ui.PurchaseClickListener;
import app.quran.ui.RecyclerTouchListener;
import app.quran.ui.SubscribeAdapter;
import app.quran.ui.SubscribeDialogClickListener;
import app.quran.ui.SubscriptionItemBinder;
import billing.BillingHolder;
import helpers.RateHelper;
import kotlin.jvm.internal.Ref;
import t2.h_2;

/**
 * Billing work run on the UI thread. Mode 6 (billing connected for the subscription sheet) asks
 * for the subscription plans and shows them in the sheet. Mode 2 follows
 * BillingHandler.onBillingSetupFinished, which no connection uses, and has no action.
 */
public final class UiRunnable implements Runnable {
    /** The subscription products on offer, as the About screen's details name them. */
    public static final List<String> PRODUCT_IDS = Arrays.asList(
            "premium_one_month", "premium_three_month", "premium_six_month", "premium_twelve_month");

    public final Activity activity;
    public final int mode;
    public final BottomSheetDialog sheet;

    public UiRunnable(Activity activity, int mode) {
        this(activity, mode, null);
    }

    public UiRunnable(Activity activity, int mode, BottomSheetDialog sheet) {
        this.activity = activity;
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public void run() {
        if (mode == 6) {
            BillingHolder.billingClient.queryProductDetailsAsync(PRODUCT_IDS,
                    (billingResult, productDetailsList) -> activity.runOnUiThread(() -> showPlans(billingResult, productDetailsList)));
        }
    }

    /**
     * Fills the sheet with one row per plan. The subscribe button stays disabled until a row is
     * picked (SubscriptionItemBinder); no plan at all closes the sheet with the error message.
     */
    private void showPlans(h_2 billingResult, List productDetailsList) {
        if (billingResult.responseCode != 0 || productDetailsList.isEmpty()) {
            sheet.dismiss();
            RateHelper.showMessage(activity, activity.getString(R.string.message_error));
            return;
        }
        View view = View.inflate(activity, R.layout.view_subscribe, null);
        RecyclerView recyclerView = view.findViewById(R.id.subscribe_recycler_view);
        MaterialTextView descriptionView = view.findViewById(R.id.subscribe_description);
        MaterialButton subscribeButton = view.findViewById(R.id.subscribe_btn_subscribe);
        View manageButton = view.findViewById(R.id.subscribe_btn_manage);
        Ref.ObjectRef selectedProduct = new Ref.ObjectRef();
        Ref.ObjectRef selectedOfferToken = new Ref.ObjectRef();
        SubscribeAdapter adapter = new SubscribeAdapter(activity, productDetailsList);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(activity, recyclerView, new SubscriptionItemBinder(
                adapter, subscribeButton, selectedProduct, productDetailsList, selectedOfferToken,
                activity.getString(R.string.month), activity.getString(R.string.year),
                activity.getString(R.string.subscribe_text_before_price), activity.getString(R.string.subscribe_text_after_price),
                activity.getString(R.string.subscribe_text_after_period), activity.getString(R.string.subscribe_text_end),
                descriptionView)));
        subscribeButton.setEnabled(false);
        subscribeButton.setOnClickListener(new PurchaseClickListener(activity, sheet, selectedProduct, selectedOfferToken));
        manageButton.setOnClickListener(new SubscribeDialogClickListener(sheet, activity));
        view.findViewById(R.id.subscribe_btn_close).setOnClickListener(new DialogDismissListener(sheet, 1));
        sheet.setContentView(view);
    }
}
