/*
 * Drives the launch screen and the main screen under Robolectric and checks what each user action
 * starts, shows or stores. Each test first seeds shared preferences or bookmark.txt. It then
 * launches through launch(), which builds and resumes MainActivity and drains the main looper.
 * page() switches the pager to a tab and lays out that tab's list so its view holders can be read.
 * Every controller goes through track(), so destroyScreens tears it down and resets night mode
 * after each test. Screens that a click starts are read back from the shadow activity as intents,
 * and only a few tests go on to build the next screen from one.
 */
package com.jalrenor.alquran_indonesia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The main screen: launch, the three tabs, search, bookmarks, last-read banner, "more" sheet, Back, permission prompt, routing. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The runtime permission the main screen checks; granted before every test and denied again
     * inside the three permission tests.
     */
    private static final String NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
    /**
     * Shared by every test for preferences, the files dir and resources, so a value seeded here is
     * the one the screens read.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Controllers in build order; destroyScreens walks this list so no screen built in a test
     * outlives it.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * The latest MainActivity controller from launch(); tests that recreate, pause or resume the
     * screen go through it.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void grantNotifications() {
        // Only the permission tests below see the prompt.
        shadowOf(app).grantPermissions(NOTIFICATIONS);
    }

    @After
    public void destroyScreens() {
        // Destroyed screens drop out of AppCompat's day/night list, so a later night-mode change
        // does not try to recreate them.
        for (ActivityController<?> screen : started) {
            // Every tracked controller was taken through setup(), so each is resumed and the
            // pause, stop, destroy order follows the normal lifecycle.
            screen.pause().stop().destroy();
        }
        // The default night mode is process-wide, and the dark-theme tests leave it at
        // MODE_NIGHT_YES, so it is put back to follow the system.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    // ---- launch and routing -------------------------------------------------------------------

    @Test
    public void launchAppliesDarkThemeOpensMainAndFinishes() throws Exception {
        // Must run before the dark theme is applied below, or the night-mode change would try to
        // recreate screens left by earlier test classes.
        forgetScreensOfEarlierTests();
        // commit() writes synchronously, so the flag is stored before OpeningActivity reads it
        // during setup(); the other tests seed preferences the same way.
        app.getSharedPreferences("sp_theme", 0).edit().putBoolean("is_dark", true).commit();
        OpeningActivity opening = track(Robolectric.buildActivity(OpeningActivity.class)).setup().get();
        // The stored is_dark flag reaches AppCompat as the process default night mode, not just as
        // this screen's theme.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // OpeningActivity hands over to MainActivity and finishes; the intent is captured rather
        // than run, then launched by hand.
        Intent next = shadowOf(opening).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(opening.isFinishing());

        MainActivity main = launch(next);
        TabLayout tabs = main.findViewById(R.id.main_tab_layout);
        // One tab each for surah, juz and bookmarks; the third tab's label is the third entry of
        // main_tab_title.
        assertEquals(3, tabs.getTabCount());
        assertEquals(titles()[2], tabs.getTabAt(2).getText().toString());
    }

    @Test
    public void notificationForVerseOpensReaderAtIt() {
        // Push extras arrive as strings; OpeningActivity turns the surah text "2" into the int
        // extra surah_number on the main-screen intent.
        Intent push = new Intent(app, OpeningActivity.class)
                .putExtra("target", "activity_quran").putExtra("surah", "2").putExtra("ayat", "255");
        Intent main = forwarded(push);
        assertEquals(2, main.getIntExtra("surah_number", 0));

        // Launching MainActivity with the forwarded intent goes straight on to the reader, with no
        // tap.
        Intent reader = shadowOf(launch(main)).getNextStartedActivity();
        assertEquals(QuranReadActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("SURAH", reader.getStringExtra("key"));
        // The reader key equals the first tab title, so together with the line above this pins
        // that title to the text SURAH.
        assertEquals(titles()[0], reader.getStringExtra("key"));
        assertEquals(2, reader.getIntExtra("surah_number", 0));
        // The ayat text "255" comes through both hops and ends up as the int extra ayat_number.
        assertEquals(255, reader.getIntExtra("ayat_number", 0));
    }

    @Test
    public void notificationWithoutSurahOpensNothingFurther() {
        // A push message sends the text "null" for a key it lacks.
        Intent push = new Intent(app, OpeningActivity.class)
                .putExtra("target", "activity_quran").putExtra("surah", "null").putExtra("ayat", "null");
        // With surah "null" the main screen still opens, but it starts no other screen.
        assertNull(shadowOf(launch(forwarded(push))).getNextStartedActivity());
    }

    @Test
    public void downloadNotificationOpensPlayerThenTrackList() {
        // next_target is carried along to the player so that the player, not the main screen,
        // opens the track list.
        Intent push = new Intent(app, OpeningActivity.class).putExtra("target", "activity_quran_mp3")
                .putExtra("next_target", "activity_track").putExtra("surah", "3");
        Intent player = shadowOf(launch(forwarded(push))).getNextStartedActivity();
        assertEquals(QuranMp3Activity.class.getName(), player.getComponent().getClassName());
        assertEquals("activity_track", player.getStringExtra("next_target"));
        assertEquals(3, player.getIntExtra("surah_number", 0));

        // The player turns to the track list while it is created, before it binds its service.
        QuranMp3Activity mp3 = Robolectric.buildActivity(QuranMp3Activity.class, player).create().get();
        Intent track = shadowOf(mp3).getNextStartedActivity();
        assertEquals(QuranMp3TrackActivity.class.getName(), track.getComponent().getClassName());
        // Surah 3 survives two hops: OpeningActivity to MainActivity to the player, then on to the
        // track list.
        assertEquals(3, track.getIntExtra("surah_number", 0));
    }

    // ---- surah tab and search ----------------------------------------------------------------

    @Test
    public void surahTabListsAllSurahsAndOpensOne() {
        MainActivity main = launch(null);
        RecyclerView list = page(main, 0);
        // One row for each of the 114 surahs, with no filter applied.
        assertEquals(114, list.getAdapter().getItemCount());
        // Adapter position 9 is the tenth row, so it shows surah 10, numbered with a trailing dot.
        View row = list.findViewHolderForAdapterPosition(9).itemView;
        assertEquals("10.", text(row, R.id.item_number));
        assertEquals("Yunus", text(row, R.id.item_name));
        // The translation line repeats the name, then gives the ayat count and the localized ayat
        // word in brackets: Yunus (109 ayat).
        assertEquals("Yunus (109 " + main.getString(R.string.ayat) + ")", text(row, R.id.item_translation));
        assertEquals("\u064a\u0648\u0646\u0633", text(row, R.id.item_arabic));

        // The click target is the row's item_container, not the root itemView.
        row.findViewById(R.id.item_container).performClick();
        // An ayat of 0 means the reader opens at the start of surah 10.
        assertReader(shadowOf(main).getNextStartedActivity(), titles()[0], 10, 0);
    }

    @Test
    public void surahSearchFiltersHighlightsRestoresAndSurvivesRecreation() {
        MainActivity main = launch(null);
        page(main, 0);
        shadowOf(main).clickMenuItem(R.id.main_toolbar_menu_option_search);
        // setQuery with submit false fires only the text-change path, so the list filters while
        // the user types, without a submit.
        searchView(main).setQuery("BAQ", false);
        RecyclerView list = page(main, 0);
        // Matching ignores case: the upper-case BAQ finds only Al Baqarah.
        assertEquals(1, list.getAdapter().getItemCount());
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_name);
        assertEquals("Al Baqarah", name.getText().toString());
        Spanned spanned = (Spanned) name.getText();
        ForegroundColorSpan[] marks = spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class);
        assertEquals(1, marks.length);
        // In "Al Baqarah" the text "Al " takes indexes 0 to 2, so the match "Baq" covers 3 to 5
        // and the span runs from 3 to 6, end exclusive.
        assertEquals(3, spanned.getSpanStart(marks[0]));
        assertEquals(6, spanned.getSpanEnd(marks[0]));

        // recreate() rebuilds the activity through its saved state; idle() lets the pager
        // fragments attach again before they are read.
        controller.recreate();
        idle();
        main = controller.get();
        page(main, 0);
        shadowOf(main).clickMenuItem(R.id.main_toolbar_menu_option_search);
        // After the search item is opened again, the query survives recreation and the filter is
        // applied to it once more.
        assertEquals("BAQ", searchView(main).getQuery().toString());
        assertEquals(1, page(main, 0).getAdapter().getItemCount());

        // The SearchView's own close button clears the query, which brings back all 114 rows.
        searchView(main).findViewById(androidx.appcompat.R.id.search_close_btn).performClick();
        assertEquals(114, page(main, 0).getAdapter().getItemCount());
    }

    // ---- juz and bookmark tabs ---------------------------------------------------------------

    @Test
    public void juzTabListsThirtyJuzAndOpensOne() {
        MainActivity main = launch(null);
        RecyclerView list = page(main, 1);
        // One row for each of the 30 juz.
        assertEquals(30, list.getAdapter().getItemCount());
        // Position 24 is juz 25; its description runs from the starting surah and ayat to the
        // ending surah and ayat.
        View row = list.findViewHolderForAdapterPosition(24).itemView;
        String ayat = main.getString(R.string.ayat);
        assertEquals(main.getString(R.string.juz) + " 25", text(row, R.id.item_name));
        assertEquals("Fussilat " + ayat + " 47 - Al Jatsiyah " + ayat + " 37", text(row, R.id.item_desc));

        row.findViewById(R.id.item_container).performClick();
        // In juz mode the juz number travels in the surah_number extra, 25 here, under the second
        // tab title as key.
        assertReader(shadowOf(main).getNextStartedActivity(), titles()[1], 25, 0);
    }

    @Test
    public void bookmarkTabOpensAndDeletesBookmark() throws Exception {
        // Two bookmarks are written before launch, so the bookmark tab loads them from
        // bookmark.txt in the app files dir.
        writeBookmarks("{\"bookmark\":[{\"surah_number\":2,\"ayat_number\":255},{\"surah_number\":36,\"ayat_number\":1}]}");
        MainActivity main = launch(null);
        RecyclerView list = page(main, 2);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // Rows are numbered by list position, "1.", not by surah number.
        assertEquals("1.", text(row, R.id.item_number));
        assertEquals("Al Baqarah " + main.getString(R.string.ayat) + " 255", text(row, R.id.item_name));

        // Opening uses item_frame and the menu uses item_option; both sit on the same row.
        row.findViewById(R.id.item_frame).performClick();
        assertReader(shadowOf(main).getNextStartedActivity(), titles()[0], 2, 255);

        row.findViewById(R.id.item_option).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the delete item instead of a tap on a shown
        // menu.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.menu_item_bookmark_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.main_bookmark_dialog_item_delete_title), text(confirm, R.id.dialog_title));
        confirm.findViewById(R.id.dialog_btn_positive).performClick();

        assertFalse(confirm.isShowing());
        // The toast names the deleted bookmark, then gives the deleted message on a new line.
        assertEquals("Al Baqarah " + main.getString(R.string.ayat) + " 255\n"
                + main.getString(R.string.main_bookmark_message_bookmark_deleted), ShadowToast.getTextOfLatestToast());
        // Only surah 36 is left in the file, so the delete rewrote the JSON without the first
        // entry.
        JSONArray left = new JSONObject(readBookmarks()).getJSONArray("bookmark");
        assertEquals(1, left.length());
        assertEquals(36, left.getJSONObject(0).getInt("surah_number"));
        // The list that is already shown drops the row, with no relaunch.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void bookmarkDeleteNoKeepsFileAndMissingFileMeansNoRows() throws Exception {
        File file = new File(app.getFilesDir(), "bookmark.txt");
        // With no file at launch, the bookmark tab shows zero rows and creates bookmark.txt
        // itself.
        file.delete();
        MainActivity main = launch(null);
        assertEquals(0, page(main, 2).getAdapter().getItemCount());
        assertTrue(file.exists());

        String one = "{\"bookmark\":[{\"surah_number\":1,\"ayat_number\":7}]}";
        writeBookmarks(one);
        // A pause and resume make the tab read the file again, which picks up the bookmark written
        // while the screen was running.
        controller.pause().resume();
        idle();
        RecyclerView list = page(main, 2);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_option).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.menu_item_bookmark_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_btn_negative).performClick();
        assertFalse(confirm.isShowing());
        // After No, the file content is unchanged, compared after trimming.
        assertEquals(one, readBookmarks());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    // ---- last-read banner --------------------------------------------------------------------

    @Test
    public void lastReadBannerShownWithMarkerAndOpensReader() {
        // sp_marker holds the surah tab's last-read marker: name, surah number and ayat number.
        app.getSharedPreferences("sp_marker", 0).edit().putString("marked_surah_name", "Al Kahfi")
                .putInt("marked_surah_number", 18).putInt("marked_ayat_number", 10).commit();
        MainActivity main = launch(null);
        page(main, 0);
        TextView banner = fragmentView(main, 0).findViewById(R.id.main_tv_marked_reading);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner reads the label followed by " (Al Kahfi: 10)": the stored name and ayat in
        // brackets.
        assertEquals(main.getString(R.string.main_marked_reading) + " (Al Kahfi: 10)", banner.getText().toString());
        banner.performClick();
        assertReader(shadowOf(main).getNextStartedActivity(), titles()[0], 18, 10);

        // The juz tab reads its own file, which holds no marker here.
        page(main, 1);
        assertEquals(View.GONE, fragmentView(main, 1).findViewById(R.id.main_tv_marked_reading).getVisibility());
    }

    @Test
    public void juzBannerOpensReaderInJuzMode() {
        // sp_marker_juz is the juz tab's own marker; marked_surah_number holds juz 30 here.
        app.getSharedPreferences("sp_marker_juz", 0).edit().putString("marked_surah_name", "Juz 30")
                .putInt("marked_surah_number", 30).putInt("marked_ayat_number", 4).commit();
        MainActivity main = launch(null);
        page(main, 1);
        View banner = fragmentView(main, 1).findViewById(R.id.main_tv_marked_reading);
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        assertReader(shadowOf(main).getNextStartedActivity(), titles()[1], 30, 4);
    }

    // ---- "more" sheet ------------------------------------------------------------------------

    @Test
    public void moreSheetButtonsOpenTheirScreens() {
        MainActivity main = launch(null);
        page(main, 0);
        // The two arrays are parallel: the button at index i must start the screen at index i.
        int[] buttons = {R.id.main_menu_bs_option_asmaulhusna, R.id.main_menu_bs_option_settings,
                R.id.main_menu_bs_option_quran_mp3, R.id.main_menu_bs_option_info, R.id.main_menu_bs_option_doa};
        Class<?>[] screens = {AsmaulhusnaActivity.class, SettingsActivity.class, QuranMp3Activity.class,
                AboutActivity.class, DoaActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // A fresh sheet is opened on each pass, since every button closes the sheet it sits
            // on.
            Dialog sheet = openMoreSheet(main);
            sheet.findViewById(buttons[i]).performClick();
            assertFalse(sheet.isShowing());
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        Dialog sheet = openMoreSheet(main);
        sheet.findViewById(R.id.main_menu_bs_option_remove_ads).performClick();
        // Drains work that the click posted before the dialogs are read.
        idle();
        assertFalse(sheet.isShowing());
        // "Remove ads" opens the subscription offer, a sheet of its own.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertNotSame(sheet, offer);
        assertTrue(offer instanceof BottomSheetDialog);
        // The offer starts no activity of its own.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // ---- Back --------------------------------------------------------------------------------

    @Test
    public void backStepsPagerLeftThenAsksToCloseAndYesRates() {
        MainActivity main = launch(null);
        page(main, 2);
        main.getOnBackPressedDispatcher().onBackPressed();
        // Back on the bookmark tab steps the pager one tab left instead of closing.
        assertEquals(1, main.getViewPager().getCurrentItem());
        page(main, 0);

        main.getOnBackPressedDispatcher().onBackPressed();
        // On the first tab Back shows the close dialog; before any review, its title and message
        // ask for a review.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.main_dialog_close_app_title_review), text(dialog, R.id.dialog_title));
        assertEquals(main.getString(R.string.main_dialog_close_app_message_review), text(dialog, R.id.dialog_message));
        assertFalse(main.isFinishing());

        dialog.findViewById(R.id.dialog_btn_positive).performClick();
        // Yes opens the Play Store page from app_url_playstore, records already_reviewed and
        // finishes the screen.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(main.getString(R.string.app_url_playstore), store.getDataString());
        // The default of false makes a missing key fail this check.
        assertTrue(app.getSharedPreferences("sp_reviewed", 0).getBoolean("already_reviewed", false));
        assertTrue(main.isFinishing());
    }

    @Test
    public void backAfterReviewUsesPlainWordingAndNoKeepsAppOpen() {
        // Once already_reviewed is stored, the close dialog uses the plain title.
        app.getSharedPreferences("sp_reviewed", 0).edit().putBoolean("already_reviewed", true).commit();
        MainActivity main = launch(null);
        main.getOnBackPressedDispatcher().onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.main_dialog_close_app_title), text(dialog, R.id.dialog_title));
        dialog.findViewById(R.id.dialog_btn_negative).performClick();
        assertFalse(dialog.isShowing());
        // After a review, No only dismisses the dialog and the app stays open.
        assertFalse(main.isFinishing());
    }

    @Test
    public void backNoBeforeReviewClosesApp() {
        MainActivity main = launch(null);
        main.getOnBackPressedDispatcher().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_negative).performClick();
        // Before a review, No starts nothing and closes the app.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(main.isFinishing());
    }

    // ---- notification permission -------------------------------------------------------------

    @Test
    public void firstLaunchAsksSystemForNotificationPermission() {
        // The permission is denied and no first_req_perms_notification flag is stored, so the
        // screen asks the system directly.
        shadowOf(app).denyPermissions(NOTIFICATIONS);
        MainActivity main = launch(null);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(NOTIFICATIONS, request.requestedPermissions[0]);
        // The request code is checked as it stands.
        assertEquals(500, request.requestCode);
    }

    @Test
    public void laterLaunchShowsOwnDialogWhoseAllowOpensAppSettings() {
        shadowOf(app).denyPermissions(NOTIFICATIONS);
        // A stored false flag marks the system prompt as already shown, so the screen shows its
        // own dialog instead.
        app.getSharedPreferences("sp_general", 0).edit().putBoolean("first_req_perms_notification", false).commit();
        MainActivity main = launch(null);
        assertNull(shadowOf(main).getLastRequestedPermission());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.message_request_notification_permission_title), text(dialog, R.id.dialog_title));
        dialog.findViewById(R.id.dialog_btn_positive).performClick();
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(main).getNextStartedActivity();
        // Allow opens this app's details page in system settings, addressed by its package URI.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getDataString());
    }

    @Test
    public void laterLaunchDialogNoOnlyCloses() {
        shadowOf(app).denyPermissions(NOTIFICATIONS);
        app.getSharedPreferences("sp_general", 0).edit().putBoolean("first_req_perms_notification", false).commit();
        MainActivity main = launch(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_btn_negative).performClick();
        assertFalse(dialog.isShowing());
        // No only dismisses the dialog and starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // ---- helpers ------------------------------------------------------------------------------

    private MainActivity launch(Intent intent) {
        // A null intent builds the screen with a default one; setup() runs create through resume
        // and shows the window, and idle() runs work posted during start-up, such as attaching the
        // pager fragments.
        controller = track(Robolectric.buildActivity(MainActivity.class, intent)).setup().visible();
        idle();
        return controller.get();
    }

    /** Runs OpeningActivity with the notification's extras and returns the intent it starts. */
    private Intent forwarded(Intent push) {
        // Tracked as well, so the launch screen is destroyed after the test.
        OpeningActivity opening = track(Robolectric.buildActivity(OpeningActivity.class, push)).setup().get();
        // Callers use the result at once, so this relies on the launch screen starting an activity
        // during setup().
        return shadowOf(opening).getNextStartedActivity();
    }

    /**
     * A night-mode change recreates every AppCompat screen still alive; screens that earlier test
     * classes left open belong to a finished test and cannot be recreated, so they are forgotten.
     */
    static void forgetScreensOfEarlierTests() throws Exception {
        // Reaches AppCompat's private static collection of live delegates by field name and clears
        // it, forgetting those screens without destroying them; it is package-visible so
        // OtherScreensTest can call it too.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    /**
     * The generic type keeps the exact controller class, so callers can chain setup().get() and
     * get the right activity type.
     */
    private <T extends ActivityController<?>> T track(T screen) {
        started.add(screen);
        return screen;
    }

    private static void idle() {
        // Posted work stays queued on the paused main looper until it is idled, so this runs
        // everything queued so far.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView page(MainActivity main, int index) {
        // Passing false skips the smooth scroll, so the page is current at once and idle() only
        // has to attach its fragment.
        main.getViewPager().setCurrentItem(index, false);
        idle();
        RecyclerView list = fragmentView(main, index).findViewById(R.id.main_recycler_view);
        // measure(0, 0) gives an unspecified height, so the list grows to its content and the
        // later layout binds rows far down, such as position 24.
        list.measure(0, 0);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    private static View fragmentView(MainActivity main, int index) {
        // Each pager fragment is found by the tag "f" plus its index, e.g. "f2" for the bookmark
        // tab.
        return main.getSupportFragmentManager().findFragmentByTag("f" + index).requireView();
    }

    private static SearchView searchView(MainActivity main) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The SearchView is the action view of the toolbar's search item, so the item must have
        // been clicked for the query to matter.
        return (SearchView) toolbar.getMenu().findItem(R.id.main_toolbar_menu_option_search).getActionView();
    }

    private static Dialog openMoreSheet(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.main_toolbar_menu_option_more);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Fails at once if the more item did not open a dialog.
        assertTrue(sheet.isShowing());
        return sheet;
    }

    private String[] titles() {
        // Entry 0 is the surah-mode reader key and entry 1 the juz-mode key.
        return app.getResources().getStringArray(R.array.main_tab_title);
    }

    private static void assertReader(Intent intent, String key, int surah, int ayat) {
        assertEquals(QuranReadActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(key, intent.getStringExtra("key"));
        // A default of -1 makes a missing extra fail even when 0 is expected.
        assertEquals(surah, intent.getIntExtra("surah_number", -1));
        assertEquals(ayat, intent.getIntExtra("ayat_number", -1));
        // Masks out the other flags, so this checks only that CLEAR_TOP is set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * A Dialog is not a View, so it needs its own lookup.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private void writeBookmarks(String json) throws IOException {
        // FileWriter replaces any existing content.
        try (FileWriter writer = new FileWriter(new File(app.getFilesDir(), "bookmark.txt"))) {
            writer.write(json);
        }
    }

    private String readBookmarks() throws IOException {
        // Trimmed so a trailing newline written by the app does not break the exact comparisons.
        return new String(Files.readAllBytes(new File(app.getFilesDir(), "bookmark.txt").toPath())).trim();
    }
}
