/*
 * Checks the app's subscription sheet, premium status, house banner, in-app update snackbar and
 * push notification. Each test sets the b_2 answer before building an activity, because the answer
 * is taken during setup or resume and only delivered when the main looper runs. Plans are built
 * from l_2, k_2 and j_2 values. Update states are fed through
 * UpdateState.appUpdateManager.reportForTests, and the Firebase service is called directly. An
 * @After hook restores the b_2 answer so that premium state does not carry into other tests.
 */
package com.jalrenor.alquran_indonesia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateComponentHolder;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import billing.BillingHolder;
import t2.b_2;
import t2.j_2;
import t2.k_2;
import t2.l_2;
import updates.UpdateState;

/** Subscription offer, premium state, ads, in-app update and push messages on the service stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    /**
     * Restores the b_2 answer with code 3 and no plans or purchases, so plans or a purchase set by
     * one test do not reach the next test's activities.
     */
    @After
    public void billingUnavailableAgain() {
        b_2.answerForTests(3, Collections.emptyList(), Collections.emptyList());
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds an l_2 for productId with one k_2, whose id is "offer-" plus the product id, holding
     * a single j_2 of price and an ISO 8601 period such as P1M or P1Y.
     */
    private static l_2 plan(String productId, String price, String period) {
        ArrayList offers = new ArrayList();
        offers.add(new k_2("offer-" + productId, Collections.singletonList(new j_2(price, period))));
        return new l_2(productId, offers);
    }

    private static BottomSheetDialog openSubscriptionFromAbout() {
        // The sheet is opened and checked as showing before any looper work, so the later idle
        // shows what the b_2 answer does to it.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.about_btn_subscribe).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BottomSheetDialog);
        assertTrue(dialog.isShowing());
        return (BottomSheetDialog) dialog;
    }

    @Test
    public void subscribeSheetClosesWithBillingUnavailableMessage() {
        // With the answer restored after each test, running the looper closes the sheet and shows
        // the error and the Google Play sign-in message in one toast, joined by a newline.
        BottomSheetDialog sheet = openSubscriptionFromAbout();
        idle();
        assertFalse(sheet.isShowing());
        Context context = sheet.getContext();
        assertEquals(context.getString(R.string.message_error) + "\n"
                        + context.getString(R.string.subscribe_message_error_login_google_play),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void plansFromBillingFillTheSheetAndSelectionEnablesSubscribe() {
        b_2.answerForTests(0, Arrays.asList(plan("premium_one_month", "Rp 10.000", "P1M"),
                plan("premium_twelve_month", "Rp 100.000", "P1Y")), Collections.emptyList());
        BottomSheetDialog sheet = openSubscriptionFromAbout();
        idle();
        assertTrue(sheet.isShowing());
        RecyclerView plans = sheet.findViewById(R.id.subscribe_recycler_view);
        View subscribe = sheet.findViewById(R.id.subscribe_btn_subscribe);
        assertEquals(2, plans.getAdapter().getItemCount());
        // Subscribe stays disabled until a plan is picked.
        assertFalse(subscribe.isEnabled());

        // Measures and lays out the list at 1080 px wide so its rows exist and have bounds;
        // without this, getChildAt(1) has no row to hit with the touch.
        plans.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        plans.layout(0, 0, 1080, plans.getMeasuredHeight());
        View yearRow = plans.getChildAt(1);
        assertEquals("Rp 100.000", ((TextView) yearRow.findViewById(R.id.item_subscribe_price)).getText().toString());
        // The centre of the second row, the twelve-month plan; a down and an up 50 ms apart make
        // the tap select it.
        float x = yearRow.getLeft() + yearRow.getWidth() / 2f;
        float y = yearRow.getTop() + yearRow.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        plans.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        plans.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        Context context = sheet.getContext();
        assertTrue(subscribe.isEnabled());
        // The P1Y period appears as " 1 " followed by the year string, so the description gives
        // the count and unit apart from the price.
        assertEquals(context.getString(R.string.subscribe_text_before_price) + " Rp 100.000 "
                        + context.getString(R.string.subscribe_text_after_price) + " 1 "
                        + context.getString(R.string.year) + " "
                        + context.getString(R.string.subscribe_text_after_period) + " "
                        + context.getString(R.string.subscribe_text_end),
                ((TextView) sheet.findViewById(R.id.subscribe_description)).getText().toString());

        // The billing client is ready while the sheet is open, and closing the sheet ends the
        // connection.
        assertTrue(BillingHolder.billingClient.isReady());
        sheet.findViewById(R.id.subscribe_btn_close).performClick();
        assertFalse(sheet.isShowing());
        assertFalse(BillingHolder.billingClient.isReady());
    }

    @Test
    public void restoreWithNoPurchasesWritesNotPremium() {
        // Under the restored answer, a main screen writes nothing to sp_premium_status.
        MainActivity unavailable = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        SharedPreferences premium = unavailable.getSharedPreferences("sp_premium_status", Context.MODE_PRIVATE);
        assertFalse(premium.contains("is_premium"));

        // Code 0 with no purchases makes the next main screen store is_premium false and productId
        // as the string "null".
        b_2.answerForTests(0, Collections.emptyList(), Collections.emptyList());
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertTrue(premium.contains("is_premium"));
        assertFalse(premium.getBoolean("is_premium", true));
        assertEquals("null", premium.getString("productId", ""));
    }

    @Test
    public void houseBannerForFreeUsersOnlyAndPremiumLogoForPremium() {
        MainActivity free = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        View houseAd = free.findViewById(R.id.view_my_ad_layout);
        assertNotNull(houseAd);
        assertEquals(View.GONE, free.findViewById(R.id.toolbar_premium_logo).getVisibility());
        // The call-to-action opens my_ad_url with ACTION_VIEW, and close hides the banner layout.
        free.findViewById(R.id.view_my_ad_cta).performClick();
        Intent link = shadowOf(free).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(free.getString(R.string.my_ad_url), link.getDataString());
        free.findViewById(R.id.view_my_ad_close).performClick();
        assertEquals(View.GONE, houseAd.getVisibility());

        // Only the billing stand-in's answer for this test makes the user premium: the resume's
        // purchase query stores it, and the next main screen shows no ads.
        b_2.answerForTests(0, Collections.emptyList(), Collections.singletonList(
                new Purchase("GPA.1", "com.jalrenor.alquran_indonesia", "premium_one_month", 1L, "token", true, true)));
        // The first screen stores the purchase once idle runs, and the assertions use a second
        // screen built afterwards: it has no house ad view, an empty banner layout and a visible
        // premium logo.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity premium = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertNull(premium.findViewById(R.id.view_my_ad_layout));
        assertEquals(0, ((ViewGroup) premium.findViewById(R.id.banner_ad_layout)).getChildCount());
        assertEquals(View.VISIBLE, premium.findViewById(R.id.toolbar_premium_logo).getVisibility());
    }

    private static View snackbarIn(MainActivity activity) {
        // Returns the Snackbar layout found among the coordinator's direct children, or null if
        // none is showing.
        ViewGroup coordinator = activity.findViewById(R.id.coordinator_layout);
        for (int i = 0; i < coordinator.getChildCount(); i++) {
            if (coordinator.getChildAt(i) instanceof Snackbar.SnackbarLayout) {
                return coordinator.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void noUpdateShowsNothingAndDownloadedUpdateShowsActivateSnackbar() {
        // A fresh update manager, without the listeners of earlier tests' screens.
        AppUpdateComponentHolder.component = null;
        // This screen is built and then destroyed, so the final assertion can show that a
        // destroyed screen no longer reacts to install states.
        ActivityController<MainActivity> old = Robolectric.buildActivity(MainActivity.class).setup();
        old.pause().stop().destroy();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertNull(snackbarIn(main));

        // A DOWNLOADING state shows nothing; only DOWNLOADED brings up the snackbar, with the
        // downloaded message and an activate action.
        UpdateState.appUpdateManager.reportForTests(new InstallState(InstallStatus.DOWNLOADING));
        idle();
        assertNull(snackbarIn(main));

        UpdateState.appUpdateManager.reportForTests(new InstallState(InstallStatus.DOWNLOADED));
        idle();
        View snackbar = snackbarIn(main);
        assertNotNull(snackbar);
        assertEquals(main.getString(R.string.message_update_downloaded),
                ((TextView) snackbar.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertEquals(main.getString(R.string.btn_activate),
                ((TextView) snackbar.findViewById(com.google.android.material.R.id.snackbar_action)).getText().toString());
        // The destroyed screen's listener was unregistered, so it shows nothing.
        assertNull(snackbarIn(old.get()));
    }

    @Test
    public void pushMessagePostsNotificationThatOpensItsTarget() {
        // setupService creates the service and runs onCreate before the message is delivered.
        MyFCMService service = Robolectric.setupService(MyFCMService.class);
        Map<String, String> data = new HashMap<>();
        data.put("target", "activity_quran");
        data.put("surah", "2");
        data.put("ayat", "255");
        // A message carrying both a notification title and body and a data map of target, surah
        // and ayat.
        service.onMessageReceived(new RemoteMessage(new RemoteMessage.Notification("Ayat Kursi", "Baca sekarang"), data));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted with id 1, on the channel named by
        // app_firebase_notification_ch.
        Notification notification = shadowOf(manager).getNotification(1);
        assertNotNull(notification);
        assertEquals(service.getString(R.string.app_firebase_notification_ch), notification.getChannelId());
        assertEquals("Ayat Kursi", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Baca sekarang", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The tap intent opens OpeningActivity and passes every data entry on unchanged as a
        // string extra.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(OpeningActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("activity_quran", tap.getStringExtra("target"));
        assertEquals("2", tap.getStringExtra("surah"));
        assertEquals("255", tap.getStringExtra("ayat"));
    }
}
