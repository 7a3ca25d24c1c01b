/*
 * Shows Quran text as a scrolling list of ayat, either one whole surah or the span of a juz, and
 * reads each surah from a raw JSON resource chosen by its number. onCreate picks the mode from the
 * "key" extra and fills parallel string lists. It passes them to QuranReadAdapter, and can scroll
 * to a requested ayat and then post a delayed runnable. The toolbar menu opens bottom-sheet
 * dialogs for reading mode, font size and font color. Their working values sit in one-element
 * arrays handed to several helper listeners, so a value written by one listener is visible to the
 * others. The original values are kept beside them for the cancel listeners.
 */
package com.jalrenor.alquran_indonesia;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.ads.AdHelper;
import app.quran.helper.ArabicSwitchListener;
import app.quran.helper.AyatSelectListener;
import app.quran.helper.FontColorCancelButtonListener;
import app.quran.helper.FontColorCancelListener;
import app.quran.helper.FontColorPickerListener;
import app.quran.helper.FontColorSaveListener;
import app.quran.helper.FontColorSpinnerListener;
import app.quran.helper.FontSizeCancelButtonListener;
import app.quran.helper.FontSizeCancelListener;
import app.quran.helper.FontSizeSaveListener;
import app.quran.helper.FontSizeSliderListener;
import app.quran.helper.FontSizeSpinnerListener;
import app.quran.helper.JuzScrollRunnable;
import app.quran.helper.LatinSwitchListener;
import app.quran.helper.ReadingModeCancelButtonListener;
import app.quran.helper.ReadingModeCancelListener;
import app.quran.helper.ReadingModeSaveListener;
import app.quran.helper.SurahScrollRunnable;
import app.quran.helper.TitleDialogClickListener;
import app.quran.helper.TranslationSwitchListener;
import app.quran.ui.QuranData;
import app.quran.ui.QuranReadAdapter;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.slider.Slider;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityQuran extends AppCompatActivity {

    /**
     * Labels for the surah-mode ayat picker, "<text_ayat> <n>" with n starting at 1; only filled
     * in surah mode.
     */
    public List<String> ayatNumbers;
    /**
     * Toolbar title; in surah mode a click on it opens the ayat picker dialog.
     */
    public MaterialTextView titleView;
    /**
     * Arabic text per row; index i of arabicTexts, latinTexts, translations and (in juz mode)
     * ayatHeaders all describe the same ayat, and highlightAyat uses this list's size as the row
     * count.
     */
    public List<String> arabicTexts;
    public List<String> latinTexts;
    public List<String> translations;
    /**
     * Only filled in juz mode, one "<English surah name> <text_ayat> <n>" per row; in surah mode
     * it stays empty but is still passed to the adapter.
     */
    public List<String> ayatHeaders;
    public QuranReadAdapter adapter;
    public String surahName;
    /**
     * The list reads arabicTexts, latinTexts and translations through QuranReadAdapter; scrolling
     * and highlightAyat look rows up through layoutManager.
     */
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * 1-based surah number; lookups into QuranData.surahNamesEnglish subtract 1.
     */
    public int surahNumber;
    /**
     * 1-based target row from the "ayat_number" extra; 0, which getInt also returns when the extra
     * is absent, means no scroll.
     */
    public int ayatNumber;
    public int juzNumber;
    public FrameLayout bannerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quran);

        // Only releases before API 23 get black system bars; newer releases keep the theme's
        // colors.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.BLACK);
            getWindow().setNavigationBarColor(Color.BLACK);
        }

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // requireNonNull throws a NullPointerException straight away if getSupportActionBar() returns null.
        androidx.appcompat.app.ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The default title is blanked so only the custom titleView text appears in the toolbar.
        actionBar.setTitle("");

        titleView = findViewById(R.id.toolbar_title);

        // Vertical, not reversed; built before the mode is known and shared by both modes.
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView = findViewById(R.id.quran_recycler_view_ayat);
        arabicTexts = new ArrayList<>();
        latinTexts = new ArrayList<>();
        translations = new ArrayList<>();
        ayatNumbers = new ArrayList<>();
        ayatHeaders = new ArrayList<>();
        bannerLayout = findViewById(R.id.banner_ad_layout);

        Bundle extras = getIntent().getExtras();
        // Without extras nothing is loaded and the ad block below is skipped too.
        if (extras != null) {
            String key = extras.getString("key");

            // Any key other than "surah" or "juz" loads no list, but the ad block below still
            // runs.
            if (key.equals("surah")) {
                surahName = extras.getString("surah_name");
                surahNumber = extras.getInt("surah_number");
                ayatNumber = extras.getInt("ayat_number");

                // surahNumber is 1-based, so surah 1 reads index 0 of the English name list.
                titleView.setText(QuranData.surahNamesEnglish.get(surahNumber - 1));

                // loadSurah returns null only when reading the resource throws an IOException.
                String jsonString = loadSurah(surahNumber);

                if (jsonString != null) {
                    try {
                        // Expected shape is
                        // {"data":{"ayat":[{"arabic","latin","translation"},...]}}; a
                        // JSONException ends the loop, keeping the ayat added before it, and the
                        // adapter below is still built.
                        JSONObject jsonobj = new JSONObject(jsonString);
                        JSONArray ayatArray = jsonobj.getJSONObject("data").getJSONArray("ayat"); // Mengakses Array "ayat" di Dalam Objek "data"

                        for (int i = 0; i < ayatArray.length(); i++) {
                            JSONObject ayat = ayatArray.getJSONObject(i);

                            arabicTexts.add(ayat.getString("arabic"));
                            latinTexts.add(ayat.getString("latin"));
                            translations.add(ayat.getString("translation"));
                            // Labels are 1-based: the third element (i = 2) becomes "<text_ayat>
                            // 3".
                            ayatNumbers.add(getString(R.string.text_ayat) + " " + (i + 1));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The divider follows the layout manager's vertical orientation.
                    androidx.recyclerview.widget.DividerItemDecoration dividerItemDecoration = new androidx.recyclerview.widget.DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
                    // The casts hold because all four lists were created as ArrayList above; surah
                    // mode passes the first main_tab_title entry and surahNumber, where juz mode
                    // passes the second entry and juzNumber.
                    adapter = new QuranReadAdapter(this, getResources().getStringArray(R.array.main_tab_title)[0], surahNumber, (ArrayList<String>) arabicTexts, (ArrayList<String>) latinTexts, (ArrayList<String>) translations, (ArrayList<String>) ayatHeaders);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.addItemDecoration(dividerItemDecoration);

                    // setup adapter ayat spinner
                    ArrayAdapter<String> ayatAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, ayatNumbers);

                    // setup spinner dialog
                    MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this);
                    // The picker dialog is titled with the "surah_name" extra while the toolbar
                    // shows the English name from QuranData.
                    dialogBuilder.setTitle(surahName);

                    // setup listener ayat spinner
                    AyatSelectListener listener = new AyatSelectListener(this);

                    // Item clicks in the picker go to AyatSelectListener, which holds the activity
                    // and so can reach its public list, layout manager and adapter fields.
                    dialogBuilder.setAdapter(ayatAdapter, listener);
                    AlertDialog dialog = dialogBuilder.create();

                    // The dialog is created once here and reshown on each title click.
                    titleView.setOnClickListener(new TitleDialogClickListener(dialog));

                    // Converts the 1-based ayat to a 0-based position: ayat 5 scrolls to row 4.
                    if (ayatNumber != 0) {
                        recyclerView.scrollToPosition(ayatNumber - 1);
                        // Runs 100 ms after the scroll request, giving the list time to lay the
                        // target row out; findViewByPosition returns null for rows that are not
                        // laid out.
                        recyclerView.postDelayed(new SurahScrollRunnable(this), 100);
                    }
                } else {
                    // Failed load: only a snackbar is shown, no adapter is set and the title gets
                    // no click listener.
                    String text = getResources().getString(R.string.text_error);

                    Snackbar snackbar = Snackbar.make(findViewById(R.id.coordinator_layout), text, Snackbar.LENGTH_SHORT);
                    snackbar.show();
                }
            } else if (key.equals("juz")) {
                // All juz bounds below are 1-based and inclusive, given as surah number plus ayat
                // number.
                juzNumber = extras.getInt("juz_number");
                ayatNumber = extras.getInt("ayat_number");

                int juz_start_surah = extras.getInt("juz_start_surah");
                int juz_end_surah = extras.getInt("juz_end_surah");
                int juz_start_ayat = extras.getInt("juz_start_ayat");
                int juz_end_ayat = extras.getInt("juz_end_ayat");

                String title = getResources().getString(R.string.text_alquran) + ": " + getResources().getString(R.string.text_juz) + " " + juzNumber;
                titleView.setText(title);
                // Clears any drawable the layout put on the title; juz mode attaches no picker
                // dialog to it.
                titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                // Walks every surah the juz touches, first and last included.
                for (int i = juz_start_surah; i <= juz_end_surah; i++) {
                    String jsonString = loadSurah(i);

                    // A surah that fails to load is skipped without a message and the loop
                    // continues with the next surah.
                    if (jsonString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonString);
                            JSONArray ayatArray = jsonObject.getJSONObject("data").getJSONArray("ayat"); // Mengakses Array "ayat" di Dalam Objek "data"

                            for (int j = 0; j < ayatArray.length(); j++) {
                                JSONObject ayat = ayatArray.getJSONObject(j);

                                // Row selection, traced for a juz from 2:10 to 4:5: surah 2 keeps
                                // ayat 10 to its end, surah 3 keeps every ayat, surah 4 keeps ayat
                                // 1 to 5. If start and end surah are the same, only the range
                                // start_ayat..end_ayat is kept.
                                if (i == juz_start_surah) {
                                    if (juz_start_surah == juz_end_surah) {
                                        if ((j + 1) >= juz_start_ayat && (j + 1) <= juz_end_ayat) {
                                            ayatHeaders.add(QuranData.surahNamesEnglish.get(i - 1) + " " + getResources().getString(R.string.text_ayat) + " " + (j + 1));
                                            arabicTexts.add(ayat.getString("arabic"));
                                            latinTexts.add(ayat.getString("latin"));
                                            translations.add(ayat.getString("translation"));
                                        }
                                    } else {
                                        // First surah of a multi-surah juz: ayat before the start
                                        // ayat are skipped, everything after is kept.
                                        if ((j + 1) < juz_start_ayat) {
                                            continue;
                                        }

                                        ayatHeaders.add(QuranData.surahNamesEnglish.get(i - 1) + " " + getResources().getString(R.string.text_ayat) + " " + (j + 1));

                                        arabicTexts.add(ayat.getString("arabic"));

                                        latinTexts.add(ayat.getString("latin"));

                                        translations.add(ayat.getString("translation"));
                                    }
                                } else if (i == juz_end_surah) {
                                    // Last surah: ayat past the end ayat are skipped.
                                    if ((j + 1) > juz_end_ayat) {
                                        continue;
                                    }

                                    ayatHeaders.add(QuranData.surahNamesEnglish.get(i - 1) + " " + getResources().getString(R.string.text_ayat) + " " + (j + 1));

                                    arabicTexts.add(ayat.getString("arabic"));

                                    latinTexts.add(ayat.getString("latin"));

                                    translations.add(ayat.getString("translation"));
                                } else if (i < juz_end_surah) {
                                    ayatHeaders.add(QuranData.surahNamesEnglish.get(i - 1) + " " + getResources().getString(R.string.text_ayat) + " " + (j + 1));

                                    arabicTexts.add(ayat.getString("arabic"));

                                    latinTexts.add(ayat.getString("latin"));

                                    translations.add(ayat.getString("translation"));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                androidx.recyclerview.widget.DividerItemDecoration dividerItemDecoration = new androidx.recyclerview.widget.DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
                // The number passed is the juz number; the rows are the concatenated ayat of all
                // loaded surahs.
                adapter = new QuranReadAdapter(this, getResources().getStringArray(R.array.main_tab_title)[1], juzNumber, (ArrayList<String>) arabicTexts, (ArrayList<String>) latinTexts, (ArrayList<String>) translations, (ArrayList<String>) ayatHeaders);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.addItemDecoration(dividerItemDecoration);

                // Here ayatNumber counts rows of the whole juz list, not ayat within a surah: a
                // value of 3 scrolls to row index 2, the third ayat of the juz.
                if (ayatNumber != 0) {
                    recyclerView.scrollToPosition(ayatNumber - 1);
                    // Same 100 ms delay as the surah case, with the juz runnable.
                    recyclerView.postDelayed(new JuzScrollRunnable(this), 100);
                }
            }

            // Missing flag defaults to false, so ads load unless a true value was stored in
            // "sp_premium_status".
            boolean isPremium = getSharedPreferences("sp_premium_status", MODE_PRIVATE).getBoolean("is_premium", false);

            if (!isPremium) {
                AdHelper.initMobileAds(this);
                AdHelper.loadBannerAd(this, bannerLayout);
                AdHelper.loadRewardedAd(this);
                AdHelper.loadSmallBannerAd(this);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_quran, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public void onDestroy() {
        // Ads are torn down before the activity itself is destroyed.
        AdHelper.destroyAds();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Ads pause before the superclass pause, and in onResume they resume only after the
        // superclass resume.
        AdHelper.pauseAds();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AdHelper.resumeAds();

        // Read again on every resume, so a premium status stored while the user was on another
        // screen shows on return; the null check allows a layout without this view.
        ImageView imageView = findViewById(R.id.quran_toolbar_premium_icon);

        if (imageView != null) {
            boolean isPremium = getSharedPreferences("sp_premium_status", MODE_PRIVATE).getBoolean("is_premium", false);

            // Resource id 0 clears the image for non-premium users.
            imageView.setImageResource(isPremium ? R.drawable.my_ic_premium : 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        if (id == R.id.menu_toolbar_quran_reading_mode) {
            View readingView = getLayoutInflater().inflate(R.layout.view_settings_display_mode, null);

            // All three parts default to visible when nothing has been stored yet.
            SharedPreferences prefReadingMode = getSharedPreferences("sp_reading_mode", MODE_PRIVATE);
            // One editor is shared by the three switch listeners and the save listener, so changes
            // from each switch accumulate in the same pending edit.
            SharedPreferences.Editor prefReadingModeEditor = prefReadingMode.edit();

            boolean showArabicText = prefReadingMode.getBoolean("arabic", true);
            boolean showLatinText = prefReadingMode.getBoolean("latin", true);
            boolean showTranslationText = prefReadingMode.getBoolean("translation", true);

            SwitchMaterial arabicSwitch = readingView.findViewById(R.id.dialog_setting_reading_mode_switch_arabic);
            SwitchMaterial latinSwitch = readingView.findViewById(R.id.dialog_setting_reading_mode_switch_latin);
            SwitchMaterial translationSwitch = readingView.findViewById(R.id.dialog_setting_reading_mode_switch_translation);

            arabicSwitch.setChecked(showArabicText);
            latinSwitch.setChecked(showLatinText);
            translationSwitch.setChecked(showTranslationText);

            // Whichever switch is the only one still on gets disabled so the last visible part
            // cannot be turned off: arabic off, latin off, translation on leaves translation
            // locked.
            if (!showArabicText && !showLatinText) {
                translationSwitch.setEnabled(false);
            }

            if (!showArabicText && !showTranslationText) {
                latinSwitch.setEnabled(false);
            }

            if (!showLatinText && !showTranslationText) {
                arabicSwitch.setEnabled(false);
            }

            BottomSheetDialog readingModeDialog = new BottomSheetDialog(this);
            readingModeDialog.setContentView(readingView);
            readingModeDialog.setDismissWithAnimation(true);
            readingModeDialog.getWindow().setDimAmount(0.15F);
            readingModeDialog.show();

            // The values read at open are captured here so the cancel listeners can put them back.
            readingModeDialog.setOnCancelListener(new ReadingModeCancelListener(this, showArabicText, showLatinText, showTranslationText));

            // reading mode switches
            arabicSwitch.setOnCheckedChangeListener(new ArabicSwitchListener(this, latinSwitch, translationSwitch, prefReadingModeEditor));
            latinSwitch.setOnCheckedChangeListener(new LatinSwitchListener(this, arabicSwitch, translationSwitch, prefReadingModeEditor));
            translationSwitch.setOnCheckedChangeListener(new TranslationSwitchListener(this, latinSwitch, arabicSwitch, prefReadingModeEditor));

            // save reading mode configuration
            MaterialButton saveButton = readingView.findViewById(R.id.dialog_setting_reading_mode_btn_save);

            saveButton.setOnClickListener(new ReadingModeSaveListener(this, readingModeDialog, prefReadingModeEditor));

            MaterialButton cancelButton = readingView.findViewById(R.id.dialog_setting_reading_mode_btn_cancel);

            cancelButton.setOnClickListener(new ReadingModeCancelButtonListener(this, readingModeDialog, showArabicText, showLatinText, showTranslationText));
        } else if (id == R.id.menu_toolbar_quran_font_size) {
            View fontSizeView = getLayoutInflater().inflate(R.layout.view_settings_font_size, null);

            MaterialButton saveButton = fontSizeView.findViewById(R.id.dialog_settings_font_size_btn_save);
            MaterialButton cancelButton = fontSizeView.findViewById(R.id.dialog_settings_font_size_btn_cancel);

            // Which text type the slider edits; starts at "arabic", matching the spinner's first
            // entry.
            String[] textType = {"arabic"};

            Slider fontSizeSlider = fontSizeView.findViewById(R.id.dialog_settings_font_size_slider);

            SharedPreferences fontSizeSP = getSharedPreferences("sp_font_size", MODE_PRIVATE);
            SharedPreferences.Editor fontSizeSPEditor = fontSizeSP.edit();

            // Defaults are 32 for Arabic and 14 for Latin and translation; the "original" arrays
            // keep the values at open for the cancel paths.
            int[] originalArabicFontSize = {fontSizeSP.getInt("arabic", 32)};
            int[] originalLatinFontSize = {fontSizeSP.getInt("latin", 14)};
            int[] originalTranslationFontSize = {fontSizeSP.getInt("translation", 14)};

            // The "current" arrays start as copies and are the ones the spinner and slider
            // listeners receive, so the originals stay unchanged in this method.
            int[] currentArabicFontSize = {originalArabicFontSize[0]};
            int[] currentLatinFontSize = {originalLatinFontSize[0]};
            int[] currentTranslationFontSize = {originalTranslationFontSize[0]};

            MaterialTextView textSize = fontSizeView.findViewById(R.id.dialog_settings_font_size_size);

            String[] text = new String[1];
            // With defaults the label starts as "<quran_text_font_size>: 32", the Arabic size,
            // matching the initial spinner choice; the one-element array lets listeners replace
            // the text.
            text[0] = getResources().getString(R.string.quran_text_font_size) + ": " + originalArabicFontSize[0];

            textSize.setText(text[0]);

            BottomSheetDialog fontSizeDialog = new BottomSheetDialog(this);
            fontSizeDialog.setContentView(fontSizeView);
            fontSizeDialog.setDismissWithAnimation(true);
            fontSizeDialog.getWindow().setDimAmount(0.15F);
            fontSizeDialog.show();

            // On swipe or outside-tap cancel, the listener gets the original sizes.
            fontSizeDialog.setOnCancelListener(new FontSizeCancelListener(this, originalArabicFontSize, originalLatinFontSize, originalTranslationFontSize));

            // setup adapter
            String[] textTypes = {getString(R.string.text_arabic), getString(R.string.text_latin), getString(R.string.text_translation)};

            // Entry order Arabic, Latin, translation matches the order of the size arrays passed
            // to the listeners.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, textTypes);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            Spinner fontSizeOptionSpinner = fontSizeView.findViewById(R.id.dialog_settings_font_size_spinner);
            fontSizeOptionSpinner.setAdapter(adapter);
            // The spinner listener gets both original and current arrays for every type plus the
            // slider and label, so switching type can retarget the slider and label.
            fontSizeOptionSpinner.setOnItemSelectedListener(new FontSizeSpinnerListener(this, originalArabicFontSize, textType, fontSizeSlider, currentArabicFontSize, text, textSize, originalLatinFontSize, currentLatinFontSize, originalTranslationFontSize, currentTranslationFontSize));

            // setup font size slider
            int[] sliderValue = new int[1];
            fontSizeSlider.addOnChangeListener(new FontSizeSliderListener(this, sliderValue, textType, fontSizeSPEditor, currentArabicFontSize, currentLatinFontSize, currentTranslationFontSize, text, textSize));

            // Saving goes through the same editor the slider listener received.
            saveButton.setOnClickListener(new FontSizeSaveListener(this, fontSizeDialog, fontSizeSPEditor));

            // The cancel button gets the originals captured at open, like the swipe-cancel
            // listener.
            cancelButton.setOnClickListener(new FontSizeCancelButtonListener(this, fontSizeDialog, originalArabicFontSize, originalLatinFontSize, originalTranslationFontSize));
        } else if (id == R.id.menu_toolbar_quran_font_color) {
            View fontColorView = getLayoutInflater().inflate(R.layout.view_settings_font_color, null);

            MaterialButton saveButton = fontColorView.findViewById(R.id.dialog_setting_font_color_btn_save);
            MaterialButton cancelButton = fontColorView.findViewById(R.id.dialog_setting_font_color_btn_cancel);
            SharedPreferences sharedPreferences = getSharedPreferences("sp_font_color", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();

            // Stored colors fall back to the textColor resource for Arabic and translation and
            // primaryColor for Latin.
            int[] originalArabicTextColor = {sharedPreferences.getInt("arabic", getResources().getColor(R.color.textColor))};
            int[] originalLatinTextColor = {sharedPreferences.getInt("latin", getResources().getColor(R.color.primaryColor))};
            int[] originalTranslationTextColor = {sharedPreferences.getInt("translation", getResources().getColor(R.color.textColor))};
            int[] currentArabicTextColor = {originalArabicTextColor[0]};
            int[] currentLatinTextColor = {originalLatinTextColor[0]};
            int[] currentTranslationTextColor = {originalTranslationTextColor[0]};
            // Which text type the picker edits; starts at "arabic" to match the spinner's first
            // entry.
            String[] currentTextType = {"arabic"};
            ColorPickerView colorPickerView = fontColorView.findViewById(R.id.dialog_setting_font_color_picker);
            // The picker opens on the Arabic color because Arabic is the first spinner choice.
            colorPickerView.setInitialColor(originalArabicTextColor[0]);
            BrightnessSlideBar brightnessSlideBar = fontColorView.findViewById(R.id.dialog_setting_font_color_slider);
            // The brightness bar is linked to the picker so a brightness change alters the picked
            // color.
            colorPickerView.attachBrightnessSlider(brightnessSlideBar);

            // Gives the brightness bar the picker's preference name only when the picker has one.
            if (colorPickerView.getPreferenceName() != null) {
                brightnessSlideBar.setPreferenceName(colorPickerView.getPreferenceName());
            }

            MaterialTextView color = fontColorView.findViewById(R.id.dialog_setting_font_color_color);
            color.setText(getString(R.string.quran_text_font_color));
            // The label is painted in the color being edited, serving as a preview.
            color.setTextColor(originalArabicTextColor[0]);

            BottomSheetDialog dialog = new BottomSheetDialog(this);
            dialog.setContentView(fontColorView);
            dialog.setDismissWithAnimation(true);
            dialog.getWindow().setDimAmount(0.15F);
            dialog.show();

            // On swipe or outside-tap cancel, the listener gets the colors read at open.
            dialog.setOnCancelListener(new FontColorCancelListener(this, originalArabicTextColor, originalLatinTextColor, originalTranslationTextColor));

            // setup adapter
            String[] options = {getResources().getString(R.string.text_arabic), getResources().getString(R.string.text_latin), getResources().getString(R.string.text_translation)};

            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, options);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            Spinner optionSpinner = fontColorView.findViewById(R.id.dialog_setting_font_color_spinner_option);
            optionSpinner.setAdapter(adapter);
            // The spinner listener updates currentTextType and can move the picker and label to
            // the chosen type's current color.
            optionSpinner.setOnItemSelectedListener(new FontColorSpinnerListener(this, currentTextType, color, currentArabicTextColor, colorPickerView, currentLatinTextColor, currentTranslationTextColor));

            // Holds the last color reported by the picker for FontColorPickerListener.
            final int[] actualColor = new int[1]; // Array untuk menyimpan warna

            // Picked colors go into the current array for the selected type and into the shared
            // editor.
            colorPickerView.setColorListener(new FontColorPickerListener(this, actualColor, currentTextType, editor, currentArabicTextColor, currentLatinTextColor, currentTranslationTextColor, color));

            // save font color configuration
            saveButton.setOnClickListener(new FontColorSaveListener(this, dialog, editor));
            cancelButton.setOnClickListener(new FontColorCancelButtonListener(this, dialog, originalArabicTextColor, originalLatinTextColor, originalTranslationTextColor));
        }
        // Every item, handled here or not, is also passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    public final String loadSurah(int surahNumber) {
        // Resource names are "surah" plus the number, so surah 2 reads raw/surah2.
        String fileName = "surah" + surahNumber;
        // Resolves the name at runtime, so each surah needs a raw resource named this way.
        int resId = getResources().getIdentifier(fileName, "raw", getPackageName());
        InputStream inputStream;
        try {
            inputStream = getResources().openRawResource(resId);
            // The buffer is sized from available(), and reading repeats until read reports end of
            // stream.
            byte[] buffer = new byte[inputStream.available()];
            while (inputStream.read(buffer) != -1) ;
            inputStream.close();
            // The bytes are decoded as UTF-8 to keep the Arabic script intact.
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            // Callers treat null as a load failure.
            return null;
        }
    }

    public final void highlightAyat(int position) {
        // A one-shot animation: the highlight color shows for 300 ms, then a transparent frame
        // ends it.
        AnimationDrawable animationDrawable = new AnimationDrawable();
        int highlightColor = androidx.core.content.ContextCompat.getColor(this, R.color.primaryLightColor);
        int transparentColor = androidx.core.content.ContextCompat.getColor(this, android.R.color.transparent);

        animationDrawable.addFrame(new ColorDrawable(highlightColor), 300);
        animationDrawable.addFrame(new ColorDrawable(transparentColor), 0);
        animationDrawable.setOneShot(true);

        // Every row index is tried, but findViewByPosition only returns views that are currently
        // laid out, so only visible rows change.
        for (int i = 0; i < arabicTexts.size(); i++) {
            View view = layoutManager.findViewByPosition(i);
            if (view != null) {
                try {
                    // position is a 0-based adapter position; the matching row flashes while each
                    // other laid-out row is reset to transparent, clearing an earlier highlight.
                    if (i == position) {
                        view.setBackground(animationDrawable);
                        animationDrawable.start();
                        animationDrawable.setExitFadeDuration(1000);
                    } else {
                        view.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, android.R.color.transparent));
                    }
                } catch (Resources.NotFoundException e) {
                    // missing color resource: background is left unchanged
                }
            }
        }
    }
}
