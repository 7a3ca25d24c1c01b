/*
 * Handles a click on a bottom-sheet button in one of two modes fixed by the constructor: mode 0
 * starts an in-app purchase for the chosen product and offer token, and mode 1 saves a lyric
 * display choice on the audio player screen. The purchase path swaps the sheet to a loading view
 * and checks that the shared billing client is ready and reports a zero response code. It then
 * builds flow parameters from the single selected product, validates them, asks the client for a
 * buy intent on its executor, and opens ProxyBillingActivity with that intent. Most other outcomes
 * are logged through client.f and posted as a j_2 runnable to client.c, while a client that is not
 * ready or fails the check leads to a localized error message instead. The lyric path copies the
 * chosen values into the activity, saves them to spAudio, reloads the view, closes the sheet and
 * shows a rewarded ad.
 */
package app.quran.ui;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.google.android.gms.ads.AdView;
import billing.BillingHolder;
import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.gms.internal.ads.wc1;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.play_billing.a3_2;
import com.google.android.gms.internal.play_billing.i2_2;
import com.google.android.gms.internal.play_billing.l2_2;
import com.google.android.gms.internal.play_billing.o2_2;
import com.jalrenor.alquran_indonesia.QuranMp3Activity;
import com.jalrenor.alquran_indonesia.R;
import app.ads.AdHelper;
import t2.b_2;
import t2.e_2;
import t2.g_2;
import t2.h_2;
import t2.l_2;
import t2.n_2;
import t2.o_2;
import t2.r_2;
import t2.s_2;
import t2.t_2;
import helpers.RateHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * One listener type serves both buttons; mode tells onClick how to read product and extra, which
 * hold different Ref types depending on the constructor used.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    /**
     * 0 for the purchase button and 1 for the lyric button; it is set only by the constructor and
     * decides the dispatch in onClick.
     */
    public final int mode;
    public final Activity activity;
    public final BottomSheetDialog dialog;
    /**
     * In mode 0 this is a Ref to the selected l_2 product; in mode 1 it is a Ref to the lyric type
     * string.
     */
    public final Ref.ObjectRef product;
    /**
     * Declared as Serializable so it can hold either the offer-token ObjectRef (mode 0) or the
     * lyric-flag BooleanRef (mode 1); onClick casts it back to the type its mode implies.
     */
    public final Serializable extra;

    /**
     * Purchase-mode constructor. It stores the Ref holders themselves rather than their current
     * values, so a selection the sheet makes after construction is still seen at click time.
     */
    public PurchaseClickListener(Activity activity, BottomSheetDialog dialog,
                                 Ref.ObjectRef product, Ref.ObjectRef extra) {
        this.mode = 0;
        this.activity = activity;
        this.dialog = dialog;
        this.product = product;
        this.extra = extra;
    }

    /**
     * Lyric-mode constructor. The parameter order differs from the field use: the flag is stored
     * in extra and the type in product, which is the order applyLyricToggle expects.
     */
    public PurchaseClickListener(QuranMp3Activity activity, Ref.BooleanRef lyricFlag,
                                 Ref.ObjectRef lyricType, BottomSheetDialog dialog) {
        this.mode = 1;
        this.activity = activity;
        this.extra = lyricFlag;
        this.product = lyricType;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Casts extra according to mode; each constructor stores the matching Ref type, so the
        // cast fits the mode that constructor set.
        if (this.mode == 0) {
            launchPurchase(activity, dialog, product, (Ref.ObjectRef) extra);
        } else {
            applyLyricToggle((QuranMp3Activity) activity, (Ref.BooleanRef) extra, product, dialog);
        }
    }

    /**
     * Preconditions: both Refs must hold non-null values and BillingHolder.billingClient must be
     * set, or checkNotNull or the uninitialized-property check throws before any dialog change
     * beyond the loading view.
     */
    private static void launchPurchase(final Activity activity, final BottomSheetDialog dialog,
                                       final Ref.ObjectRef selectedProduct,
                                       final Ref.ObjectRef selectedOfferToken) {
        // Shows a loading layout in the same sheet while the checks and the buy-intent request
        // run; later branches dismiss the sheet before showing a message or leaving.
        dialog.setContentView(View.inflate(activity, R.layout.view_dialog_loading, null));
        l_2 product = (l_2) selectedProduct.element;
        Intrinsics.checkNotNull(product);
        String offerToken = (String) selectedOfferToken.element;
        Intrinsics.checkNotNull(offerToken);
        // The client is a shared static; when it is unset,
        // throwUninitializedPropertyAccessException throws and the throw null after it only marks
        // the branch as ending.
        b_2 billing = BillingHolder.billingClient;
        if (billing == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        String message;
        String messageSource;
        // Readiness gate: when a() is false, the code goes straight to the generic error message
        // at the end instead of attempting a purchase.
        if (billing.a()) {
            // The static is read again rather than reusing billing, so the same uninitialized
            // check is repeated here.
            b_2 client = BillingHolder.billingClient;
            if (client == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
            // Checks whether subscriptions are supported and logs the check
            h_2 responseCode;
            // A client that is not ready at this second check yields result t_2.j, which is
            // non-zero in the branch below and leads to the not-supported message.
            if (!client.a()) {
                responseCode = t_2.j;
                // The response code b picks the log shape: a non-zero code logs an error event
                // carrying the result through D, and zero logs a plain event through F.
                if (responseCode.b != 0) {
                    s_2 eventLoggerError2 = client.f;
                    i2_2 event = r_2.b(2, 5, responseCode);
                    ((g.d_2) eventLoggerError2).D(event);
                } else {
                    s_2 eventLoggerError2 = client.f;
                    l2_2 event = r_2.c(5);
                    ((g.d_2) eventLoggerError2).F(event);
                }
            } else {
                // client.i picks between results t_2.i and t_2.l; only a result whose code b is
                // zero lets the purchase continue at the check further down.
                if (client.i) {
                    responseCode = t_2.i;
                } else {
                    responseCode = t_2.l;
                }
                if (responseCode.b != 0) {
                    s_2 eventLoggerError2 = client.f;
                    i2_2 event;
                    // The error payload is built field by field; any exception while building it
                    // is caught and logged, and null is handed to D instead of letting logging
                    // stop the check.
                    try {
                        com.google.android.gms.internal.play_billing.m0_2 eventBuilder = i2_2.s();
                        com.google.android.gms.internal.play_billing.m0_2 resultBuilder = o2_2.r();
                        int code = responseCode.b;
                        resultBuilder.k();
                        o2_2.o((o2_2) resultBuilder.D, code);
                        String debugMessage = responseCode.c;
                        resultBuilder.k();
                        o2_2.p((o2_2) resultBuilder.D, debugMessage);
                        resultBuilder.k();
                        o2_2.q((o2_2) resultBuilder.D, 9);
                        eventBuilder.k();
                        i2_2.p((i2_2) eventBuilder.D, (o2_2) resultBuilder.i());
                        eventBuilder.k();
                        i2_2.r((i2_2) eventBuilder.D, 5);
                        com.google.android.gms.internal.play_billing.m0_2 detailsBuilder = a3_2.p();
                        detailsBuilder.k();
                        a3_2.o((a3_2) detailsBuilder.D, 2);
                        a3_2 details = (a3_2) detailsBuilder.i();
                        eventBuilder.k();
                        i2_2.q((i2_2) eventBuilder.D, details);
                        event = (i2_2) eventBuilder.i();
                    } catch (Exception e) {
                        com.google.android.gms.internal.play_billing.q_2.f("BillingLogger",
                                "Unable to create logging payload", e);
                        event = null;
                    }
                    ((g.d_2) eventLoggerError2).D(event);
                } else {
                    // Success-side logging uses the same build-and-catch pattern, passing the
                    // event or null to F.
                    s_2 eventLoggerError2 = client.f;
                    l2_2 event;
                    try {
                        com.google.android.gms.internal.play_billing.m0_2 eventBuilder = l2_2.q();
                        eventBuilder.k();
                        l2_2.p((l2_2) eventBuilder.D, 5);
                        com.google.android.gms.internal.play_billing.m0_2 detailsBuilder = a3_2.p();
                        detailsBuilder.k();
                        a3_2.o((a3_2) detailsBuilder.D, 2);
                        a3_2 details = (a3_2) detailsBuilder.i();
                        eventBuilder.k();
                        l2_2.o((l2_2) eventBuilder.D, details);
                        event = (l2_2) eventBuilder.i();
                    } catch (Exception e) {
                        com.google.android.gms.internal.play_billing.q_2.f("BillingLogger",
                                "Unable to create logging payload", e);
                        event = null;
                    }
                    ((g.d_2) eventLoggerError2).F(event);
                }
            }
            // Only a zero response code goes on to the purchase; any other code skips to the
            // dismiss and the subscribe-not-supported message.
            if (responseCode.b == 0) {
                dialog.dismiss();
                // l3_2 collects one product's parameters: D holds the product and E holds the
                // offer token.
                l3_2 productDetailsParams = new l3_2((wc1) null);
                productDetailsParams.D = product;
                // A token from product.a() may be stored first, but the assignment just after
                // always replaces E with the selected offerToken, so the sheet's choice is what
                // reaches the request.
                if (product.a() != null) {
                    product.a().getClass();
                    String token = product.a().a;
                    if (token != null) {
                        productDetailsParams.E = token;
                    }
                }
                productDetailsParams.E = offerToken;

                // The product is required; an empty D throws here before any list is built.
                l_2 p = (l_2) productDetailsParams.D;
                if (p == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                }
                ArrayList params = p.h;
                // The flow uses a list of exactly one e_2 entry, wrapped in a mutable ArrayList
                // for the checks that follow.
                List list = CollectionsKt.listOf(new e_2(productDetailsParams));
                ArrayList productDetailsParamsList = new ArrayList(list);
                boolean hasProducts = !productDetailsParamsList.isEmpty();
                if (!hasProducts) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }
                t2.e_2 productDetailsParamsOne = (t2.e_2) productDetailsParamsList.get(0);
                // Each entry must be non-null, and every entry after the first must share the
                // first one's product type d unless it is "play_pass_subs"; with one entry the
                // type comparison never runs.
                for (int i = 0; i < productDetailsParamsList.size(); i++) {
                    t2.e_2 params2 = (t2.e_2) productDetailsParamsList.get(i);
                    if (params2 == null) {
                        throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                    }
                    if (i != 0) {
                        l_2 productDetailsFirst = params2.a;
                        l_2 productDetails = productDetailsParamsOne.a;
                        if (!productDetailsFirst.d.equals(productDetails.d) && !productDetailsFirst.d.equals("play_pass_subs")) {
                            throw new IllegalArgumentException("All products should have same ProductType.");
                        }
                    }
                }
                // Package names read from each product's JSON with optString, which gives an empty
                // string when the key is absent, must match the first entry's unless either entry
                // is "play_pass_subs".
                String productDetailsParamsOnePackageName = productDetailsParamsOne.a.b.optString("packageName");
                for (Object item3 : productDetailsParamsList) {
                    t2.e_2 params2 = (t2.e_2) item3;
                    boolean zEquals = !productDetailsParamsOne.a.d.equals("play_pass_subs") && !params2.a.d.equals("play_pass_subs");
                    String skuPackageName = params2.a.b.optString("packageName");
                    if (zEquals && !productDetailsParamsOnePackageName.equals(skuPackageName)) {
                        throw new IllegalArgumentException("All products must have the same package name.");
                    }
                }
                g_2 params3 = new g_2(0);
                // c is true when the first product's JSON has a non-empty packageName; for
                // example, a product whose JSON has packageName set makes c true, which counts as
                // an extra parameter at the support check below.
                params3.c = hasProducts && !((t2.e_2) productDetailsParamsList.get(0)).a.b.optString("packageName").isEmpty();
                params3.a = null;
                params3.b = null;
                // Both arguments are null and TextUtils.isEmpty(null) is true, so hasOldSku is 0
                // and hasExternalTransactionId is false; the exception below cannot be thrown with
                // these inputs.
                int hasOldSku = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                if (hasOldSku != 0 && hasExternalTransactionId) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }

                // The h_2 object carries replacement settings: F is read as the old purchase
                // token, G as the original external transaction id, and b() and d() as proration
                // values; here F and G are null and D and E are 0.
                androidx.activity.result.h_2 offer = new androidx.activity.result.h_2(null);
                offer.F = null;
                offer.D = 0;
                offer.E = 0;
                offer.G = null;
                params3.e = offer;
                // g is the list of items to replace and starts empty; d is the personalized-offer
                // flag and is false.
                params3.g = new ArrayList();
                params3.d = false;
                // f holds the validated list in the e_2 form that the request code below iterates
                // as productDetailsList.
                params3.f = com.google.android.gms.internal.play_billing.e_2.v(productDetailsParamsList);
                client = BillingHolder.billingClient;
                if (client == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }

                // Without client.d and its E field the flow cannot start: a failure is logged with
                // t_2.q and the method returns without posting a result or showing a message,
                // after the sheet was already dismissed.
                if (client.d == null || client.d.E == null) {
                    s_2 eventLoggerBFlowFail = client.f;
                    i2_2 billingLoggerL = r_2.b(12, 2, t_2.q);
                    ((g.d_2) eventLoggerBFlowFail).D(billingLoggerL);
                    return;
                }
                s_2 eventLogger;
                h_2 result;
                i2_2 event;
                // Readiness is checked a third time; a client that is not ready logs and posts
                // t_2.j at the end of this chain.
                if (!client.a()) {
                    eventLogger = client.f;
                    result = t_2.j;
                    event = r_2.b(2, 2, result);
                } else {
                    // skusToReplace is a copy of params3.g, which was set to a new empty list
                    // above, so it has no entries on this path.
                    ArrayList skusToReplace = new ArrayList();
                    skusToReplace.addAll((ArrayList) params3.g);
                    com.google.android.gms.internal.play_billing.e_2 productDetailsList = (com.google.android.gms.internal.play_billing.e_2) params3.f;

                    Iterator iterator = skusToReplace.iterator();
                    a3.m_2.s(iterator.hasNext() ? iterator.next() : null);
                    Iterator iterator2 = productDetailsList.iterator();
                    // The first params entry supplies productId (c) and productType (d), which are
                    // passed to the request runnables below.
                    t2.e_2 paramsSingle = (t2.e_2) (iterator2.hasNext() ? iterator2.next() : null);
                    String productId = paramsSingle.a.c;
                    String productType = paramsSingle.a.d;
                    // A "subs" product needs client.i; without it the result is t_2.l, logged and
                    // posted.
                    if (productType.equals("subs") && !client.i) {
                        com.google.android.gms.internal.play_billing.q_2.e("BillingClient",
                                "Current client doesn't support subscriptions.");
                        eventLogger = client.f;
                        result = t_2.l;
                        event = r_2.b(9, 2, result);
                    } else {
                        boolean hasExtraParams;
                        // Any account id, profile id, external transaction id, non-zero b() or
                        // d(), the package-name flag c, or the personalized flag d marks the
                        // request as having extra parameters.
                        if (params3.a != null || params3.b != null || ((androidx.activity.result.h_2) params3.e).G != null || ((androidx.activity.result.h_2) params3.e).b() != 0 || ((androidx.activity.result.h_2) params3.e).d() != 0 || params3.c || params3.d) {
                            hasExtraParams = true;
                        } else {
                            hasExtraParams = false;
                        }
                        // Extra parameters need client.k; without it the result is t_2.f.
                        if (hasExtraParams && !client.k) {
                            com.google.android.gms.internal.play_billing.q_2.e("BillingClient",
                                    "Current client doesn't support extra params for buy intent.");
                            eventLogger = client.f;
                            result = t_2.f;
                            event = r_2.b(18, 2, result);
                        } else if (skusToReplace.size() > 1 && !client.o) {
                            com.google.android.gms.internal.play_billing.q_2.e("BillingClient",
                                    "Current client doesn't support multi-item purchases.");
                            eventLogger = client.f;
                            result = t_2.m;
                            event = r_2.b(19, 2, result);
                        } else if (productDetailsList.isEmpty() || client.p) {
                            int failureReason;
                            // Labeled block: failure branches set eventLogger, result and
                            // failureReason and break out to build the event after it, while a
                            // launched flow or an already handled outcome returns from inside.
                            flow: {
                                Future future;
                                int defaultReason;
                                // client.k selects the full request, which sends a Bundle of
                                // extras through o_2; without it a basic n_2 request is sent with
                                // no extras.
                                if (client.k) {
                                    boolean enablePendingPurchases = client.l;
                                    boolean enableAlternativeBilling = client.t;
                                    String playBillingLibraryVersion = client.b;
                                    // The extras Bundle always starts with the version string from
                                    // client.b; each later key is added only when its value is
                                    // set.
                                    Bundle extraParams2 = new Bundle();
                                    extraParams2.putString("playBillingLibraryVersion", playBillingLibraryVersion);
                                    int prorationMode;
                                    // d() takes precedence over b() for "prorationMode"; when both
                                    // are zero no key is added.
                                    if (((androidx.activity.result.h_2) params3.e).d() != 0) {
                                        prorationMode = ((androidx.activity.result.h_2) params3.e).d();
                                        extraParams2.putInt("prorationMode", prorationMode);
                                    } else if (((androidx.activity.result.h_2) params3.e).b() != 0) {
                                        prorationMode = ((androidx.activity.result.h_2) params3.e).b();
                                        extraParams2.putInt("prorationMode", prorationMode);
                                    }
                                    if (!TextUtils.isEmpty(params3.a)) {
                                        extraParams2.putString("accountId", params3.a);
                                    }
                                    if (!TextUtils.isEmpty(params3.b)) {
                                        extraParams2.putString("obfuscatedProfileId", params3.b);
                                    }
                                    if (params3.d) {
                                        extraParams2.putBoolean("isOfferPersonalizedByDeveloper", true);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extraParams2.putStringArrayList("skusToReplace",
                                                new ArrayList<>(Arrays.asList(new String[]{null})));
                                    }
                                    if (!TextUtils.isEmpty((String) ((androidx.activity.result.h_2) params3.e).F)) {
                                        extraParams2.putString("oldSkuPurchaseToken", (String) ((androidx.activity.result.h_2) params3.e).F);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extraParams2.putString("oldSkuPurchaseId", null);
                                    }
                                    if (!TextUtils.isEmpty((String) ((androidx.activity.result.h_2) params3.e).G)) {
                                        extraParams2.putString("originalExternalTransactionId", (String) ((androidx.activity.result.h_2) params3.e).G);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extraParams2.putString("paymentsPurchaseParams", null);
                                    }
                                    // client.l and client.t turn on the pending-purchase and
                                    // alternative-billing flags in the request.
                                    if (enablePendingPurchases) {
                                        extraParams2.putBoolean("enablePendingPurchases", true);
                                    }
                                    if (enableAlternativeBilling) {
                                        extraParams2.putBoolean("enableAlternativeBilling", true);
                                    }
                                    if (!skusToReplace.isEmpty()) {
                                        ArrayList skuIds2 = new ArrayList();
                                        ArrayList skuTypes2 = new ArrayList();
                                        ArrayList oldSkuTokens = new ArrayList();
                                        ArrayList oldSkuIds = new ArrayList();
                                        ArrayList encodedParams = new ArrayList();
                                        Iterator iterator3 = skusToReplace.iterator();
                                        if (iterator3.hasNext()) {
                                            Object objOne = iterator3.next();
                                            a3.m_2.s(objOne);
                                            throw null;
                                        }
                                        if (!skuIds2.isEmpty()) {
                                            extraParams2.putStringArrayList("skuDetailsTokens", skuIds2);
                                        }
                                        if (skusToReplace.size() > 1) {
                                            ArrayList additionalSkuIds = new ArrayList(skusToReplace.size() - 1);
                                            ArrayList additionalSkuTypes = new ArrayList(skusToReplace.size() - 1);
                                            int i2 = 1;
                                            while (i2 < skusToReplace.size()) {
                                                a3.m_2.s(skusToReplace.get(i2));
                                                throw null;
                                            }
                                            extraParams2.putStringArrayList("additionalSkus", additionalSkuIds);
                                            extraParams2.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    } else {
                                        // Builds the product-details lists: each product adds its
                                        // token f when non-empty, always adds its offer token b,
                                        // and adds g when non-empty, while entries after the first
                                        // also go into the additional id and type lists.
                                        ArrayList additionalSkuIds2 = new ArrayList(productDetailsList.size() - 1);
                                        ArrayList additionalSkuTypes2 = new ArrayList(productDetailsList.size() - 1);
                                        ArrayList skuTokenList = new ArrayList();
                                        ArrayList skuOfferIdToken = new ArrayList();
                                        ArrayList serializedDocId = new ArrayList();
                                        for (int i3 = 0; i3 < productDetailsList.size(); i3++) {
                                            t2.e_2 detailsListParams = (t2.e_2) productDetailsList.get(i3);
                                            l_2 productDetails2 = detailsListParams.a;
                                            if (!productDetails2.f.isEmpty()) {
                                                skuTokenList.add(productDetails2.f);
                                            }
                                            skuOfferIdToken.add(detailsListParams.b);
                                            if (!TextUtils.isEmpty(productDetails2.g)) {
                                                serializedDocId.add(productDetails2.g);
                                            }
                                            // Index 0 is the main item and is left out of
                                            // additionalSkus; with the single entry here both
                                            // additional lists stay empty, so those keys are not
                                            // added below.
                                            if (i3 > 0) {
                                                additionalSkuIds2.add(((t2.e_2) productDetailsList.get(i3)).a.c);
                                                additionalSkuTypes2.add(((t2.e_2) productDetailsList.get(i3)).a.d);
                                            }
                                        }
                                        // The offer-token list is always put on this branch, so
                                        // the support check that follows depends only on client.m.
                                        extraParams2.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", skuOfferIdToken);
                                        if (!skuTokenList.isEmpty()) {
                                            extraParams2.putStringArrayList("skuDetailsTokens", skuTokenList);
                                        }
                                        if (!serializedDocId.isEmpty()) {
                                            extraParams2.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocId);
                                        }
                                        if (!additionalSkuIds2.isEmpty()) {
                                            extraParams2.putStringArrayList("additionalSkus", additionalSkuIds2);
                                            extraParams2.putStringArrayList("additionalSkuTypes", additionalSkuTypes2);
                                        }
                                    }
                                    // Offer-token lists need client.m; without it the block exits
                                    // with t_2.n and failure reason 21.
                                    if (extraParams2.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.m) {
                                        eventLogger = client.f;
                                        result = t_2.n;
                                        failureReason = 21;
                                        break flow;
                                    }
                                    boolean hasPackageName;
                                    // A non-empty package name is sent as skuPackageName and sets
                                    // hasPackageName, which can raise the API version chosen
                                    // below.
                                    if (!TextUtils.isEmpty(paramsSingle.a.b.optString("packageName"))) {
                                        extraParams2.putString("skuPackageName", paramsSingle.a.b.optString("packageName"));
                                        hasPackageName = true;
                                    } else {
                                        hasPackageName = false;
                                    }
                                    if (!TextUtils.isEmpty(params3.b)) {
                                        extraParams2.putString("accountName", params3.b);
                                    }
                                    // A PROXY_PACKAGE extra on the activity's launching intent is
                                    // forwarded with that package's version name, or the text
                                    // "package not found" when the package manager cannot find it;
                                    // a null intent is only logged.
                                    Intent intent = activity.getIntent();
                                    if (intent == null) {
                                        com.google.android.gms.internal.play_billing.q_2.e("BillingClient",
                                                "Activity's intent is null.");
                                    } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                        String packageName = intent.getStringExtra("PROXY_PACKAGE");
                                        extraParams2.putString("proxyPackage", packageName);
                                        try {
                                            extraParams2.putString("proxyPackageVersion", client.e.getPackageManager().getPackageInfo(packageName, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            extraParams2.putString("proxyPackageVersion", "package not found");
                                        }
                                    }
                                    // Version choice: 17 when client.p is set and the list is
                                    // non-empty, else 15 when client.n is set and a package name
                                    // was sent, else 9 when client.l is set, else 6; for example,
                                    // p false, n true and a package name present give 15.
                                    int apiVersion = client.p && !productDetailsList.isEmpty() ? 17 : client.n && hasPackageName ? 15 : client.l ? 9 : 6;
                                    // Submits the request to the client's executor with a 5000 ms
                                    // limit and client.c as the handler; defaultReason records
                                    // which request kind was used for later logging.
                                    future = client.f(new o_2(client, apiVersion, productId, productType, params3, extraParams2), 5000L, null, client.c);
                                    defaultReason = 78;
                                } else {
                                    future = client.f(new n_2(client, productId, productType, 2), 5000L, null, client.c);
                                    defaultReason = 80;
                                }
                                try {
                                    h_2 flowResult;
                                    // A null future means the request was not submitted; the
                                    // failure is logged with t_2.j and that result is posted
                                    // below.
                                    if (future == null) {
                                        s_2 eventLoggerBFlowFail6 = client.f;
                                        flowResult = t_2.j;
                                        i2_2 billingLogger6 = r_2.b(25, 2, flowResult);
                                        ((g.d_2) eventLoggerBFlowFail6).D(billingLogger6);
                                    } else {
                                        // Blocks the calling thread, the click thread here, for up
                                        // to 5000 ms while waiting for the buy-intent Bundle.
                                        Bundle buyIntentExtraParams = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                        // The response code and debug message are both read from
                                        // the returned Bundle by q_2.a and q_2.c.
                                        int responseCode2 = com.google.android.gms.internal.play_billing.q_2.a(buyIntentExtraParams, "BillingClient");
                                        String debugMessage = com.google.android.gms.internal.play_billing.q_2.c(buyIntentExtraParams, "BillingClient");
                                        // Code 0 launches ProxyBillingActivity with the BUY_INTENT
                                        // PendingIntent from the Bundle and returns; the purchase
                                        // outcome is not posted from here.
                                        if (responseCode2 == 0) {
                                            Intent intent1 = new Intent(activity, ProxyBillingActivity.class);
                                            intent1.putExtra("BUY_INTENT", (PendingIntent) buyIntentExtraParams.getParcelable("BUY_INTENT"));
                                            activity.startActivity(intent1);
                                            return;
                                        }
                                        com.google.android.gms.internal.play_billing.q_2.e("BillingClient",
                                                "Unable to buy item, Error response code: " + responseCode2);
                                        // A non-zero code is turned into a result with t_2.a and
                                        // logged with reason 23 when a Bundle came back, or with
                                        // defaultReason (78 or 80) when it is null.
                                        flowResult = t_2.a(responseCode2, debugMessage);
                                        s_2 eventLoggerError = client.f;
                                        i2_2 billingLogger3 = r_2.b(buyIntentExtraParams != null ? 23 : defaultReason, 2, flowResult);
                                        ((g.d_2) eventLoggerError).D(billingLogger3);
                                    }
                                    // Thread.interrupted also clears the interrupt flag; an
                                    // interrupted thread returns without posting the result.
                                    if (Thread.interrupted()) {
                                        return;
                                    }
                                    // The result is delivered by posting a j_2 runnable built from
                                    // the client, the result and 13 to the client.c handler.
                                    androidx.appcompat.widget.j_2 runnable5 = new androidx.appcompat.widget.j_2(client, flowResult, 13);
                                    client.c.post(runnable5);
                                    return;
                                } catch (TimeoutException | CancellationException e2) {
                                    com.google.android.gms.internal.play_billing.q_2.f("BillingClient",
                                            "Time out while launching billing flow. Try to reconnect", e2);
                                    eventLogger = client.f;
                                    result = t_2.k;
                                    failureReason = 4;
                                    break flow;
                                } catch (Exception e3) {
                                    com.google.android.gms.internal.play_billing.q_2.f("BillingClient",
                                            "Exception while launching billing flow. Try to reconnect", e3);
                                    eventLogger = client.f;
                                    result = t_2.j;
                                    failureReason = 5;
                                    break flow;
                                }
                            }
                            // Builds the failure event from the reason set inside the block; the
                            // logging and posting just after it then run for this branch and the
                            // other failure branches in the chain.
                            event = r_2.b(failureReason, 2, result);
                        } else {
                            com.google.android.gms.internal.play_billing.q_2.e("BillingClient",
                                    "Current client doesn't support purchases with ProductDetails.");
                            eventLogger = client.f;
                            result = t_2.o;
                            event = r_2.b(20, 2, result);
                        }
                    }
                }
                ((g.d_2) eventLogger).D(event);
                // As in the block above, an interrupted thread skips posting the result to the
                // handler.
                if (Thread.interrupted()) {
                    return;
                }
                androidx.appcompat.widget.j_2 runnable = new androidx.appcompat.widget.j_2(client, result, 13);
                client.c.post(runnable);
                return;
            }
            // A non-zero result from the support check dismisses the sheet and prepares the
            // subscribe-not-supported message.
            dialog.dismiss();
            message = activity.getString(R.string.subscribe_message_error_not_supported);
            messageSource = "context.getString(R.stri\u2026sage_error_not_supported)";
        } else {
            // A client that is not ready dismisses the sheet and prepares the generic error
            // message.
            dialog.dismiss();
            message = activity.getString(R.string.message_error);
            messageSource = "context.getString(R.string.message_error)";
        }
        // The second argument is only the source text reported if getString returned null; the
        // message is then shown through RateHelper.
        Intrinsics.checkNotNullExpressionValue(message, messageSource);
        RateHelper.showMessage(activity, message);
    }

    /**
     * Copies the sheet's lyric choices into the activity, then saves them, reloads the view,
     * closes the sheet and shows an ad, in that order.
     */
    private static void applyLyricToggle(QuranMp3Activity activity, Ref.BooleanRef enableLyric,
                                         Ref.ObjectRef selectedDownloader,
                                         BottomSheetDialog sheetDialog) {
        // The activity fields are updated first so the preferences written below and
        // loadLyricOrLogo both use the same values.
        activity.lyricEnabled = enableLyric.element;
        activity.lyricType = (String) selectedDownloader.element;

        SharedPreferences sharedPreferences = activity.spAudio;
        // spAudio must already be set on the activity; otherwise the uninitialized-property
        // exception is thrown before anything is saved, though the activity fields above are
        // already changed.
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spAudio");
            throw null;
        }
        // The values are saved under "lyric_enable" and "lyric_type"; apply() commits them to
        // memory at once and writes to disk in the background.
        SharedPreferences.Editor prefAudioEditor = sharedPreferences.edit();
        prefAudioEditor.putBoolean("lyric_enable", activity.lyricEnabled);
        prefAudioEditor.putString("lyric_type", activity.lyricType);
        prefAudioEditor.apply();
        // Reloads the lyric or logo view from the values just stored on the activity.
        activity.loadLyricOrLogo(activity.lyricType, activity.lyricEnabled);
        sheetDialog.dismiss();

        AdView primaryAd = AppGlobals.primaryAd;
        // A rewarded ad is requested after every lyric change, once the sheet has been dismissed.
        AdHelper.showRewardedAd(activity);
    }
}
