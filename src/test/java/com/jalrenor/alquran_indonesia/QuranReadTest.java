/*
 * Drives the Quran reader screen under Robolectric and checks what the user sees and what gets
 * stored. Every test starts with open(), which builds the activity from intent extras and lets the
 * main looper settle. Preferences a test writes beforehand are read when the rows are built. The
 * helpers then reach rows, popup menus and settings sheets the way a user would, and compare the
 * text against the surah JSON files in the app's assets. Clicks post work to the looper, so idle()
 * must run before any assertion on a view that changes after a click.
 */
package com.jalrenor.alquran_indonesia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.android.billingclient.api.Purchase;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider;
import com.skydoves.colorpickerview.ColorPickerView;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import app.quran.ui.ReadItemViewHolder;
import helpers.RateHelper;

/** The Quran reader: surah and juz reading, jump to an ayat, ayat menu and the three settings sheets. */
@RunWith(RobolectricTestRunner.class)
public class QuranReadTest {

    /**
     * Application context used for preferences and assets; preference files written through it are
     * the same ones the activity reads, and they stay for the rest of the test.
     */
    private final Context app = ApplicationProvider.getApplicationContext();

    /**
     * Runs after each test and puts back the b_2 answer with code 3 and no plans or purchases, so
     * the purchase set by premiumUserSavesTheFontColour cannot make a later test's reader premium.
     */
    @After
    public void unpaid() {
        t2.b_2.answerForTests(3, Collections.emptyList(), Collections.emptyList());
    }

    // ---- reading ------------------------------------------------------------------------------

    @Test
    public void surahShowsEachAyatAsThePreferencesSayUnderTheBismillah() throws Exception {
        // Written before open() so the adapter binds rows with Latin hidden and the Arabic text at
        // 40 sp; set after opening, the rows already on screen would keep the old values.
        app.getSharedPreferences("sp_reading_mode", 0).edit().putBoolean("latin", false).commit();
        app.getSharedPreferences("sp_font_size", 0).edit().putInt("arabic", 40).commit();
        QuranReadActivity reader = open(0, 2, 0);

        TextView title = reader.findViewById(R.id.toolbar_title);
        assertEquals("Al Baqarah", title.getText().toString());
        assertNotNull(title.getCompoundDrawables()[2]);
        // 286 rows, one per ayat of Al Baqarah, so the surah is shown whole and unsplit.
        assertEquals(286, reader.adapter.getItemCount());
        JSONObject first = ayat(2).getJSONObject(0);
        ReadItemViewHolder row = row(reader, 0);
        assertEquals("1.", row.numberText.getText().toString());
        assertEquals(first.getString("arabic"), row.arabicText.getText().toString());
        assertEquals(first.getString("translation"), row.translationText.getText().toString());
        assertEquals(View.GONE, row.latinText.getVisibility());
        assertEquals(View.GONE, row.descText.getVisibility());
        // TextView.getTextSize is in pixels, so the expected size goes through sp() with the same
        // display metrics.
        assertEquals(sp(40), row.arabicText.getTextSize(), 0.01f);
        // The first line's right edge meets the layout width within half a pixel, so the Arabic
        // text is aligned to the right.
        assertEquals(row.arabicText.getLayout().getWidth(), row.arabicText.getLayout().getLineRight(0), 0.5f);

        View bismillah = reader.findViewById(R.id.read_quran_bismillah);
        assertEquals(View.VISIBLE, bismillah.getVisibility());
        // Scrolling 3000 px down hides the bismillah header, and -100000 overshoots back to the
        // top, where it must show again.
        reader.recyclerView.scrollBy(0, 3000);
        assertEquals(View.GONE, bismillah.getVisibility());
        reader.recyclerView.scrollBy(0, -100000);
        assertEquals(View.VISIBLE, bismillah.getVisibility());
    }

    @Test
    public void juzShowsItsAyatEachLabelledWithSurahAndAyat() throws Exception {
        // Tab index 1 picks the second main_tab_title entry, which opens juz mode, and
        // surah_number then carries the juz number.
        QuranReadActivity reader = open(1, 2, 0);

        assertEquals(app.getString(R.string.alquran) + " : JUZ 2",
                ((TextView) reader.findViewById(R.id.toolbar_title)).getText().toString());
        // Juz 2 takes Al Baqarah from ayat 142 to 252, which is 252 - 141 = 111 rows; ayat(2)
        // index 141 is ayat 142 because the JSON array is zero-based.
        assertEquals(252 - 141, reader.adapter.getItemCount());
        ReadItemViewHolder row = row(reader, 0);
        // Row numbers restart at 1 inside a juz, so the surah and ayat appear only in descText.
        assertEquals("1.", row.numberText.getText().toString());
        assertEquals(View.VISIBLE, row.descText.getVisibility());
        assertEquals("Al Baqarah Ayat 142", row.descText.getText().toString());
        assertEquals(ayat(2).getJSONObject(141).getString("arabic"), row.arabicText.getText().toString());
        assertEquals(View.GONE, reader.findViewById(R.id.read_quran_bismillah).getVisibility());
    }

    @Test
    public void juzCutsItsFirstAndLastSurahAndTakesTheMiddleWhole() throws Exception {
        // Juz 21 runs from 29:46 to 33:30.
        QuranReadActivity reader = open(1, 21, 0);

        // Ayat 46 up to the end of Al 'Ankabut means the surah length minus the 45 ayat before it.
        int fromAnkabut = ayat(29).length() - 45;
        int middle = ayat(30).length() + ayat(31).length() + ayat(32).length();
        // The three middle surahs are counted whole, and Al Ahzab adds only its first 30 ayat.
        assertEquals(fromAnkabut + middle + 30, reader.adapter.getItemCount());
        assertEquals("Al 'Ankabut Ayat 46", reader.adapter.dataDesc.get(0));
        // Index fromAnkabut is the first row after the cut surah, so Ar Rum must begin there at
        // ayat 1.
        assertEquals("Ar Rum Ayat 1", reader.adapter.dataDesc.get(fromAnkabut));
        // The row just before Al Ahzab is the last ayat of As Sajdah, which is ayat 30.
        assertEquals("As Sajdah Ayat 30", reader.adapter.dataDesc.get(fromAnkabut + middle - 1));
        assertEquals("Al Ahzab Ayat 30", reader.adapter.dataDesc.get(reader.adapter.getItemCount() - 1));
        assertEquals(ayat(30).getJSONObject(0).getString("arabic"), reader.adapter.dataArabic.get(fromAnkabut));
    }

    @Test
    public void ayatNumberExtraAndTitleDropDownJumpToTheAyatAndFlashIt() {
        // The ayat_number extra is one-based, so ayat 5 flashes adapter position 4 with an
        // AnimationDrawable background.
        QuranReadActivity reader = open(0, 2, 5);
        assertTrue(row(reader, 4).itemView.getBackground() instanceof AnimationDrawable);

        // Tapping the title opens a dialog that lists every ayat as "Ayat N"; list position 99 is
        // Ayat 100.
        reader.findViewById(R.id.toolbar_title).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView list = picker.findViewById(R.id.dialog_listview);
        assertEquals(286, list.getAdapter().getCount());
        assertEquals("Ayat 100", list.getAdapter().getItem(99));
        list.performItemClick(null, 99, 99);
        // The 200 ms idle lets the dialog close and the posted scroll and flash run, before row 99
        // is looked up.
        idle(200);

        assertFalse(picker.isShowing());
        assertTrue(row(reader, 99).itemView.getBackground() instanceof AnimationDrawable);
    }

    // ---- ayat menu ----------------------------------------------------------------------------

    @Test
    public void ayatMenuAppendsABookmarkMarksLastReadAndShares() throws Exception {
        QuranReadActivity reader = open(0, 112, 0);
        // Seeding the file with one bookmark shows that a new bookmark is appended to the existing
        // JSON array rather than written over it.
        File bookmarks = new File(reader.getFilesDir(), "bookmark.txt");
        try (FileWriter out = new FileWriter(bookmarks)) {
            out.write("{\"bookmark\":[{\"surah_number\":1,\"ayat_number\":7}]}");
        }

        // Position 1 of Al Ikhlas is ayat 2, which is stored as {surah 112, ayat 2} after the
        // seeded entry.
        click(ayatMenu(reader, 1), R.id.menu_item_ayat_add_to_bookmark);
        assertEquals("{\"bookmark\":[{\"surah_number\":1,\"ayat_number\":7},{\"surah_number\":112,\"ayat_number\":2}]}",
                new String(Files.readAllBytes(bookmarks.toPath()), StandardCharsets.UTF_8));

        // Reopening the menu shows that its mark title depends on the saved marker: "mark" before
        // marking, "unmark" afterwards.
        PopupMenu menu = ayatMenu(reader, 1);
        assertEquals(app.getString(R.string.quran_read_menu_item_ayat_mark),
                menu.getMenu().findItem(R.id.menu_item_ayat_mark).getTitle().toString());
        click(menu, R.id.menu_item_ayat_mark);
        SharedPreferences marker = app.getSharedPreferences("sp_marker", 0);
        assertEquals("Al Ikhlas", marker.getString("marked_surah_name", null));
        assertEquals(112, marker.getInt("marked_surah_number", 0));
        assertEquals(2, marker.getInt("marked_ayat_number", 0));
        // The highlight on the marked ayat's number is applied after the click, so the row is read
        // only once the looper has run.
        idle(100);
        assertNotNull(row(reader, 1).numberText.getBackground());

        menu = ayatMenu(reader, 1);
        assertEquals(app.getString(R.string.quran_read_menu_item_ayat_unmark),
                menu.getMenu().findItem(R.id.menu_item_ayat_mark).getTitle().toString());
        // Share starts a chooser wrapping a text intent; the text is the translation in quotes
        // followed by [Q.S. surah name:ayat], here Al Ikhlas:2.
        click(menu, R.id.menu_item_ayat_share);
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("\"" + ayat(112).getJSONObject(1).getString("translation") + "\" [Q.S. Al Ikhlas:2]",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void ayatMenuInAJuzHidesShareAndBookmarkAndMarksTheJuz() {
        // Opens juz 2, whose first row is Al Baqarah 142.
        QuranReadActivity reader = open(1, 2, 0);

        PopupMenu menu = ayatMenu(reader, 0);
        assertFalse(menu.getMenu().findItem(R.id.menu_item_ayat_share).isVisible());
        assertFalse(menu.getMenu().findItem(R.id.menu_item_ayat_add_to_bookmark).isVisible());
        // In a juz the mark goes to its own preference file as "Juz 2" with juz number 2, and the
        // ayat stored is the row's number in the juz (1), not 142.
        click(menu, R.id.menu_item_ayat_mark);
        SharedPreferences marker = app.getSharedPreferences("sp_marker_juz", 0);
        assertEquals("Juz 2", marker.getString("marked_surah_name", null));
        assertEquals(2, marker.getInt("marked_surah_number", 0));
        assertEquals(1, marker.getInt("marked_ayat_number", 0));
    }

    // ---- settings sheets ----------------------------------------------------------------------

    @Test
    public void displayModeSheetPreviewsKeepsOneTextOnCancelsAndSaves() {
        // Juz 30's short ayat: hiding a text brings new rows on screen, which follow the preview too.
        QuranReadActivity reader = open(1, 30, 0);

        Dialog sheet = sheet(reader, R.id.quran_read_toolbar_menu_option_display_mode);
        // Toggling a switch previews at once: every row on screen, including rows newly bound as
        // the others shrink, loses its Arabic text.
        sheet.findViewById(R.id.quran_read_setting_display_mode_switch_arabic).performClick();
        idle(100);
        for (ReadItemViewHolder row : rows(reader)) {
            assertEquals(View.GONE, row.arabicText.getVisibility());
        }
        // Cancel closes the sheet, brings the Arabic back and writes no "arabic" key at all.
        sheet.findViewById(R.id.quran_read_setting_display_mode_btn_cancel).performClick();
        idle(100);
        assertFalse(sheet.isShowing());
        assertEquals(View.VISIBLE, row(reader, 0).arabicText.getVisibility());
        assertFalse(app.getSharedPreferences("sp_reading_mode", 0).contains("arabic"));

        sheet = sheet(reader, R.id.quran_read_toolbar_menu_option_display_mode);
        sheet.findViewById(R.id.quran_read_setting_display_mode_switch_arabic).performClick();
        sheet.findViewById(R.id.quran_read_setting_display_mode_switch_latin).performClick();
        // With Arabic and Latin both off, the translation switch is disabled, so at least one text
        // always stays shown.
        assertFalse(sheet.findViewById(R.id.quran_read_setting_display_mode_switch_translation).isEnabled());
        sheet.findViewById(R.id.quran_read_setting_display_mode_btn_save).performClick();
        SharedPreferences mode = app.getSharedPreferences("sp_reading_mode", 0);
        assertFalse(mode.getBoolean("arabic", true));
        assertFalse(mode.getBoolean("latin", true));
        assertTrue(mode.getBoolean("translation", false));

        // A reopened sheet starts from the saved modes, so the translation switch is still locked.
        sheet = sheet(reader, R.id.quran_read_toolbar_menu_option_display_mode);
        assertFalse(sheet.findViewById(R.id.quran_read_setting_display_mode_switch_translation).isEnabled());
    }

    @Test
    public void fontSizeSheetPreviewsCancelsAndSaves() {
        QuranReadActivity reader = open(0, 2, 0);

        Dialog sheet = sheet(reader, R.id.quran_read_toolbar_menu_option_font_size);
        ((Spinner) sheet.findViewById(R.id.quran_read_setting_font_size_option_spinner)).setSelection(1);
        idle(100);
        Slider slider = sheet.findViewById(R.id.quran_read_setting_font_size_slider);
        TextView preview = sheet.findViewById(R.id.quran_read_setting_font_size_size);
        assertEquals(14f, slider.getValue(), 0f);
        assertEquals("Latin: 14", preview.getText().toString());
        // Sliding to 20 updates both the sheet's label and the text size of the rows before
        // anything is saved.
        slide(slider, 20);
        idle(100);
        assertEquals("Latin: 20", preview.getText().toString());
        assertEquals(sp(20), row(reader, 0).latinText.getTextSize(), 0.01f);
        sheet.findViewById(R.id.quran_read_setting_font_size_btn_cancel).performClick();
        idle(100);
        // Cancel puts the rows back to 14 sp.
        assertEquals(sp(14), row(reader, 0).latinText.getTextSize(), 0.01f);

        sheet = sheet(reader, R.id.quran_read_toolbar_menu_option_font_size);
        ((Spinner) sheet.findViewById(R.id.quran_read_setting_font_size_option_spinner)).setSelection(1);
        idle(100);
        slide((Slider) sheet.findViewById(R.id.quran_read_setting_font_size_slider), 20);
        sheet.findViewById(R.id.quran_read_setting_font_size_btn_save).performClick();
        assertFalse(sheet.isShowing());
        // Only save writes the Latin size to sp_font_size.
        assertEquals(20, app.getSharedPreferences("sp_font_size", 0).getInt("latin", 0));
    }

    /**
     * Native graphics makes the colour picker's palette draw real pixels, so a tap yields an
     * actual colour.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void freeUserPreviewsAColourButSavingOffersPremiumInstead() {
        QuranReadActivity reader = open(0, 2, 0);
        // The adapter's Arabic colour before any change, used to check that a refused save and a
        // cancel both leave it in place.
        int theme = reader.adapter.arabicTextColor;

        Dialog sheet = sheet(reader, R.id.quran_read_toolbar_menu_option_font_color);
        int picked = pickRed(sheet);
        assertNotEquals(theme, picked);
        assertEquals(picked, row(reader, 0).arabicText.getCurrentTextColor());
        assertEquals(picked, ((TextView) sheet.findViewById(R.id.quran_read_setting_font_color_color)).getCurrentTextColor());

        // With the b_2 answer reset after each test the user is not premium, so save opens a
        // premium dialog on top and the colour sheet stays open.
        sheet.findViewById(R.id.quran_read_setting_font_color_btn_save).performClick();
        Dialog premium = ShadowDialog.getLatestDialog();
        assertNotSame(sheet, premium);
        assertEquals(app.getString(R.string.premium_feature_title),
                ((TextView) premium.findViewById(R.id.dialog_title)).getText().toString());
        assertTrue(sheet.isShowing());
        // The default passed in is the picked colour, so the assertion only holds if a stored
        // value equal to the theme colour is there, not merely if the key is absent.
        assertEquals(theme, app.getSharedPreferences("sp_font_color", 0).getInt("arabic", picked));

        // The positive button closes the premium dialog and opens another bottom sheet, distinct
        // from the colour sheet.
        premium.findViewById(R.id.dialog_btn_positive).performClick();
        assertFalse(premium.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        assertNotSame(sheet, ShadowDialog.getLatestDialog());

        // Cancelling the colour sheet takes the preview back to the theme colour.
        sheet.findViewById(R.id.quran_read_setting_font_color_btn_cancel).performClick();
        idle(100);
        assertEquals(theme, row(reader, 0).arabicText.getCurrentTextColor());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void premiumUserSavesTheFontColour() {
        // Answers with code 0 and one purchase of "premium"; after RateHelper.refresh and an idle
        // the reader treats the user as premium.
        t2.b_2.answerForTests(0, Collections.emptyList(), Collections.singletonList(
                new Purchase("order", app.getPackageName(), "premium", 1L, "token", true, true)));
        QuranReadActivity reader = open(0, 2, 0);
        RateHelper.refresh(reader);
        idle(100);

        Dialog sheet = sheet(reader, R.id.quran_read_toolbar_menu_option_font_color);
        ((Spinner) sheet.findViewById(R.id.quran_read_setting_font_color_option_spinner)).setSelection(1);
        idle(100);
        int picked = pickRed(sheet);
        sheet.findViewById(R.id.quran_read_setting_font_color_btn_save).performClick();

        assertFalse(sheet.isShowing());
        assertEquals(picked, app.getSharedPreferences("sp_font_color", 0).getInt("latin", 0));
    }

    // ---- helpers ------------------------------------------------------------------------------

    private QuranReadActivity open(int tab, int number, int ayat) {
        // The key extra is the main_tab_title entry at index tab, which selects surah or juz mode;
        // ayat_number 0 is passed when no jump is wanted.
        Intent intent = new Intent(app, QuranReadActivity.class)
                .putExtra("key", app.getResources().getStringArray(R.array.main_tab_title)[tab])
                .putExtra("surah_number", number)
                .putExtra("ayat_number", ayat);
        // visible() attaches the window, so the RecyclerView lays out rows that row() can find.
        QuranReadActivity reader = Robolectric.buildActivity(QuranReadActivity.class, intent).setup().visible().get();
        idle(200);
        return reader;
    }

    private static void idle(long millis) {
        // Moves the paused main looper's clock forward by millis, running every task posted or
        // delayed up to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static ReadItemViewHolder row(QuranReadActivity reader, int position) {
        // Returns null for a position that is not laid out on screen, so callers ask only for rows
        // they know are visible.
        return (ReadItemViewHolder) reader.recyclerView.findViewHolderForAdapterPosition(position);
    }

    private static java.util.List<ReadItemViewHolder> rows(QuranReadActivity reader) {
        java.util.List<ReadItemViewHolder> rows = new java.util.ArrayList<>();
        // Walks the attached children only, that is, the rows currently on screen.
        for (int i = 0; i < reader.recyclerView.getChildCount(); i++) {
            rows.add((ReadItemViewHolder) reader.recyclerView.getChildViewHolder(reader.recyclerView.getChildAt(i)));
        }
        return rows;
    }

    private JSONArray ayat(int surah) throws Exception {
        // Reads surah<N>.json from assets and returns data.ayat, where index i holds ayat i + 1.
        try (InputStream in = app.getAssets().open("surah" + surah + ".json")) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getJSONObject("data").getJSONArray("ayat");
        }
    }

    private float sp(int size) {
        // Converts sp to pixels with the same display metrics as the views, to match getTextSize.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, app.getResources().getDisplayMetrics());
    }

    private static PopupMenu ayatMenu(QuranReadActivity reader, int position) {
        // The option text on a row opens the ayat popup menu, and Robolectric keeps the latest one
        // shown.
        row(reader, position).optionText.performClick();
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    private static void click(PopupMenu menu, int itemId) {
        // Calls the menu's click listener directly with the item, as a tap on that item would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
    }

    private static Dialog sheet(QuranReadActivity reader, int menuItemId) {
        // Fires the toolbar menu item, then idles so the bottom sheet is shown before it is
        // fetched.
        shadowOf(reader).clickMenuItem(menuItemId);
        idle(100);
        return ShadowDialog.getLatestDialog();
    }

    /** A tap on the slider where the value lies, as a user would. */
    private static void slide(Slider slider, float value) {
        // The tap lands at side padding plus the value's fraction of the track; for example, with
        // a range of 10 to 30, the value 20 lands halfway along the track.
        tap(slider, slider.getTrackSidePadding()
                + (value - slider.getValueFrom()) / (slider.getValueTo() - slider.getValueFrom()) * slider.getTrackWidth());
    }

    /** A tap on the red edge of the colour palette; returns the colour the picker settled on. */
    private static int pickRed(Dialog sheet) {
        ColorPickerView picker = sheet.findViewById(R.id.quran_read_setting_font_color_picker);
        // Taps 5 px inside the right edge, and the settled colour's hue must be within 1 degree of
        // 0, which is red.
        tap(picker, picker.getWidth() - 5);
        idle(100);
        assertEquals(0f, hue(picker.getColor()), 1f);
        return picker.getColor();
    }

    private static float hue(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // hsv[0] is the hue in degrees.
        return hsv[0];
    }

    private static void tap(View view, float x) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same x, centred vertically and 10 ms apart, which the view
        // treats as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, view.getHeight() / 2f, 0));
    }
}
