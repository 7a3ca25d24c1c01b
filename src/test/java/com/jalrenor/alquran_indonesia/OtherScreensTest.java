/*
 * Builds each secondary screen directly under Robolectric, acts on it and checks its views, the
 * preferences it stores and the intents it starts. Expected values for the doa, asmaul husna,
 * privacy and terms screens are read from the app's own asset files through asset(), so those
 * tests follow whatever the files hold. The teardown resets the default night mode and calls
 * answerForTests with a fixed set of arguments after every test. Lists are measured at a fixed
 * size with layout() so that rows exist, and tap() sends real touch events through a list.
 */
package com.jalrenor.alquran_indonesia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import helpers.RateHelper;

/** The screens behind the main "more" sheet: About, Settings and its texts, Doa, Asmaul Husna. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @After
    public void resetNightModeAndBilling() {
        // The dark-mode tests leave the process-wide default at MODE_NIGHT_YES.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        t2.b_2.answerForTests(3, Collections.emptyList(), Collections.emptyList());
    }

    @Test
    public void aboutFreeShowsVersionSubscribeAndLicences() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The version line is the localized label, a space, then 3.2.
        assertEquals(about.getString(R.string.about_version) + " 3.2", text(about, R.id.about_tv_version));
        assertEquals(about.getString(R.string.about_app_status_free), text(about, R.id.about_app_status));
        // On the free status, only the subscribe button shows; the detail and manage buttons stay
        // gone.
        assertEquals(View.VISIBLE, about.findViewById(R.id.about_btn_subscribe).getVisibility());
        assertEquals(View.GONE, about.findViewById(R.id.about_btn_detail_subscription).getVisibility());
        assertEquals(View.GONE, about.findViewById(R.id.about_btn_manage_subscription).getVisibility());

        about.findViewById(R.id.about_btn_subscribe).performClick();
        // Subscribe opens a bottom sheet and does not mark the app premium by itself.
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        assertFalse(about.getSharedPreferences("sp_premium_status", 0).getBoolean("is_premium", false));

        about.findViewById(R.id.about_btn_license).performClick();
        // Licences open the OSS licences screen from the Play Services library.
        assertEquals(OssLicensesMenuActivity.class.getName(),
                shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutPremiumShowsDetailsAndManage() {
        Context app = RuntimeEnvironment.getApplication();
        // The purchase carries order id GPA.1234 and product premium_six_month, which the details
        // dialog shows below.
        t2.b_2.answerForTests(0, Collections.emptyList(), Collections.singletonList(new Purchase(
                "GPA.1234", app.getPackageName(), "premium_six_month", 1L, "token", true, true)));
        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class).setup();
        AboutActivity about = controller.get();
        // The premium status shows only after refresh, a looper drain and a pause and resume, in
        // that order.
        RateHelper.refresh(about);
        ShadowLooper.idleMainLooper();
        controller.pause().resume();
        assertEquals(about.getString(R.string.about_app_status_premium), text(about, R.id.about_app_status));
        assertEquals(View.GONE, about.findViewById(R.id.about_btn_subscribe).getVisibility());
        assertEquals(View.VISIBLE, about.findViewById(R.id.about_btn_detail_subscription).getVisibility());

        about.findViewById(R.id.about_btn_detail_subscription).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        String message = ((TextView) details.findViewById(R.id.dialog_message)).getText().toString();
        // The product id premium_six_month is shown as Premium 6 plus the localized month word;
        // the message goes first so a failure prints the whole text.
        assertTrue(message, message.contains("PRODUCT: Premium 6 " + about.getString(R.string.month)));
        assertTrue(message, message.contains("ORDER ID: GPA.1234"));
        details.findViewById(R.id.dialog_btn_positive).performClick();
        assertFalse(details.isShowing());

        about.findViewById(R.id.about_btn_manage_subscription).performClick();
        Intent manage = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, manage.getAction());
        // Manage opens the Play Store subscriptions page in a view intent.
        assertEquals("https://play.google.com/store/account/subscriptions", manage.getDataString());
    }

    @Test
    public void darkModeSwitchStoresThemeAndBackRestartsMain() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SwitchMaterial dark = settings.findViewById(R.id.settings_menu_option_switch_dark_mode);
        assertFalse(dark.isChecked());
        // setChecked fires the switch listener, which stores is_dark and switches the default
        // night mode at once.
        dark.setChecked(true);
        assertTrue(settings.getSharedPreferences("sp_theme", 0).getBoolean("is_dark", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // Back from Settings restarts MainActivity with CLEAR_TOP and stores is_change as false;
        // the default of true makes a missing key fail.
        settings.onBackPressed();
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertFalse(settings.getSharedPreferences("sp_config", 0).getBoolean("is_change", true));
    }

    @Test
    @Config(qualifiers = "night")
    public void darkSystemKeepsTheSwitchOnWithoutRecreatingWithoutEnd() throws Exception {
        MainScreenTest.forgetScreensOfEarlierTests();
        // A one-slot array, because the anonymous callback cannot assign a local variable.
        int[] created = {0};
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) {
                // Fails on the fifth creation, so up to four creations of any activity pass.
                assertTrue("Settings recreates itself without end", ++created[0] < 5);
            }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SwitchMaterial dark = controller.get().findViewById(R.id.settings_menu_option_switch_dark_mode);
        // Under a dark system the switch starts on, with no stored preference.
        assertTrue(dark.isChecked());
        // Turning it off under a dark system leaves the switch on and the mode at MODE_NIGHT_YES,
        // and the screen settles without finishing.
        dark.setChecked(false);
        ShadowLooper.idleMainLooper();
        SettingsActivity settings = controller.get();
        assertFalse(settings.isFinishing());
        assertTrue(((SwitchMaterial) settings.findViewById(R.id.settings_menu_option_switch_dark_mode)).isChecked());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void privacyAndTermsOpenTheirTexts() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        int[] rows = {R.id.settings_menu_general_privacy_policy, R.id.settings_menu_general_terms_of_use};
        // Each row's file name is checked on the intent, and the file itself is read from assets
        // with a .txt suffix.
        String[] files = {"zz_privacy_policy", "zz_terms_of_use"};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            Intent open = shadowOf(settings).getNextStartedActivity();
            assertEquals(files[i], open.getStringExtra("file_name"));
            // Built from the captured intent, so the screen shows its title extra in the toolbar
            // and the asset text in the body.
            SettingsMenuActivity menu = Robolectric.buildActivity(SettingsMenuActivity.class, open).setup().get();
            assertEquals(open.getStringExtra("title"), text(menu, R.id.toolbar_title));
            assertEquals(asset(menu, files[i] + ".txt"), text(menu, R.id.textview));
        }
    }

    @Test
    public void shareAndCheckUpdate() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        String store = settings.getString(R.string.app_url_playstore);
        settings.findViewById(R.id.settings_menu_general_share_this_app).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text ends with a space and the store URL.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(" " + store));

        settings.findViewById(R.id.settings_menu_general_check_update).performClick();
        Intent update = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        // Check update opens the same store URL as the share text.
        assertEquals(store, update.getDataString());
    }

    @Test
    public void doaRowTapOpensReaderAtThatDoa() throws Exception {
        // Made visible so the list can be laid out and touched.
        DoaActivity list = Robolectric.buildActivity(DoaActivity.class).setup().visible().get();
        JSONArray doa = new JSONObject(asset(list, "zz_doa.json")).getJSONArray("doa");
        RecyclerView rv = list.findViewById(R.id.doa_recycler_view);
        layout(rv);
        assertEquals(doa.length(), rv.getAdapter().getItemCount());
        // Position 1 is the second doa; its number is followed by a dot and a space, unlike the
        // main screen's "10.".
        View row = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(doa.getJSONObject(1).getInt("number") + ". ",
                ((TextView) row.findViewById(R.id.item_number)).getText().toString());
        assertEquals(doa.getJSONObject(1).getString("name"),
                ((TextView) row.findViewById(R.id.item_name)).getText().toString());

        tap(rv, row);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(DoaReadActivity.class.getName(), open.getComponent().getClassName());
        // The extra is the row position, 1 here, not the doa's own number field.
        assertEquals(1, open.getIntExtra("number", -1));

        DoaReadActivity reader = Robolectric.buildActivity(DoaReadActivity.class, open).setup().get();
        JSONObject second = doa.getJSONObject(1);
        assertEquals(second.getString("name"), text(reader, R.id.doa_read_title));
        assertEquals(second.getString("arabic"), text(reader, R.id.doa_read_arabic));
        assertEquals(second.getString("latin"), text(reader, R.id.doa_read_latin));
        assertEquals(second.getString("translation"), text(reader, R.id.doa_read_translation));
        float sp32 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32,
                reader.getResources().getDisplayMetrics());
        // 32sp turned to pixels with the reader's display metrics, within 0.01 px.
        assertEquals(sp32, ((TextView) reader.findViewById(R.id.doa_read_arabic)).getTextSize(), 0.01f);
    }

    @Test
    public void doaReaderWithoutNumberShowsError() {
        // With no number extra, the reader shows the error toast and leaves the title empty.
        DoaReadActivity reader = Robolectric.buildActivity(DoaReadActivity.class).setup().get();
        assertEquals(reader.getString(R.string.message_error), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(reader, R.id.doa_read_title));
    }

    @Test
    public void asmaulHusnaListsTheNinetyNineNames() throws Exception {
        AsmaulhusnaActivity names = Robolectric.buildActivity(AsmaulhusnaActivity.class).setup().visible().get();
        // The first entry of the asset's data array is the expected content of row 0.
        JSONObject first = new JSONObject(asset(names, "zz_asmaul_husna.json")).getJSONArray("data").getJSONObject(0);
        RecyclerView rv = names.findViewById(R.id.asmaulhusna_recycler_view);
        layout(rv);
        // One row for each of the 99 names.
        assertEquals(99, rv.getAdapter().getItemCount());
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        // Here the number takes a dot with no trailing space.
        assertEquals(first.getString("number") + ".", ((TextView) row.findViewById(R.id.item_number)).getText().toString());
        assertEquals(first.getString("name"), ((TextView) row.findViewById(R.id.item_arabic)).getText().toString());
        assertEquals(first.getString("transliteration"), ((TextView) row.findViewById(R.id.item_name)).getText().toString());
        assertEquals(first.getJSONObject("en").getString("meaning"),
                ((TextView) row.findViewById(R.id.item_translation)).getText().toString());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String asset(Context context, String name) throws Exception {
        try (InputStream in = context.getAssets().open(name)) {
            // Reads the whole asset as UTF-8 so the Arabic text compares exactly with what the
            // screens show.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void layout(RecyclerView rv) {
        // A fixed 1080 by 1920 size, both EXACTLY, so rows are laid out and view holders exist for
        // the positions read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    /** A finger tap on the row, through the RecyclerView's touch dispatch. */
    private static void tap(RecyclerView rv, View row) {
        // getLeft and getTop are relative to the list, so this is the row's centre in the list's
        // own coordinates.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // Both events share one down time; the up comes 50 ms later at the same point, well short
        // of the long-press timeout, so it counts as a tap.
        long down = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A view posts its click on ACTION_UP rather than running it, so the looper must be
        // drained before the started intent exists.
        ShadowLooper.idleMainLooper();
    }
}
