/*
 * Shows one surah, or one juz spanning several surahs, as a scrolling list of ayat read from
 * bundled JSON assets, with toolbar menus for reading settings. onCreate reads the intent's key,
 * surah_number and ayat_number extras and picks surah or juz mode. It fills parallel Arabic, Latin
 * and translation lists through loadSurahJson, hands them to QuranReadAdapter, and can scroll to
 * one ayah through a delayed task. Each menu item builds a bottom sheet whose controls share
 * mutable Ref holders with their listeners, so the save listener reads the latest edits; values
 * persist in three SharedPreferences files. Ad calls follow the activity's resume, pause and
 * destroy callbacks.
 */
package com.jalrenor.alquran_indonesia;

import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.Ref;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads.AdHelper;
import com.google.android.material.divider.MaterialDividerItemDecoration;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.quran.ui.BismillahScrollListener;
import app.quran.ui.QuranReadUpdateTask;
import common.FontColorPickListener;
import app.quran.ui.QuranData;
import app.quran.ui.QuranClickListener;
import app.quran.ui.QuranReadAdapter;
import app.quran.ui.ReadSettingSelectedListener;
import app.quran.ui.SettingsActionListener;
import app.quran.ui.FontOptionClickListener;
import app.quran.ui.TextSizeSliderListener;
import app.quran.ui.ToggleCheckedListener;

/**
 * Fields are public and assigned in onCreate; highlightAyat reads layoutManager, so it must not
 * run before onCreate has set it.
 */
public final class QuranReadActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public QuranReadAdapter adapter;
    /**
     * Mode selector copied from the intent and compared with the first two entries of
     * main_tab_title. If it matches neither, no adapter is set and the list stays empty.
     */
    public String key;
    /**
     * Kept as a field because onResume passes it to hideIfPremium on every resume.
     */
    public ImageView premiumLogo;

    /**
     * Order matters here: the layout manager is attached before any adapter, and each adapter is
     * set before scrollToPosition so the scroll has rows to target.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quran_read_activity);
        AdHelper.setSystemBarsBlack(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) { // hide title from toolbar
            actionBar.setTitle("");
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        premiumLogo = findViewById(R.id.toolbar_premium_logo);

        recyclerView = findViewById(R.id.read_quran_recycler_view);
        layoutManager = new LinearLayoutManager(this);
        // The divider takes the layout manager's orientation, vertical by default, so separators
        // fall between rows.
        MaterialDividerItemDecoration dividerDecoration = new MaterialDividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(dividerDecoration);

        String[] listTitle = getResources().getStringArray(R.array.main_tab_title);
        // surah_number defaults to 0 when absent, but both modes index QuranData lists with
        // extraNumber - 1, so callers must pass at least 1.
        int extraNumber = getIntent().getIntExtra("surah_number", 0);
        key = getIntent().getStringExtra("key");

        if (Objects.equals(key, listTitle[0])) {
            MaterialTextView textTitle = findViewById(R.id.toolbar_title);
            textTitle.setText(QuranData.surahNamesEnglish.get(extraNumber - 1));
//            to show drop down icon at right text view title
            textTitle.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ResourcesCompat.getDrawable(getResources(), R.drawable.ic_baseline_arrow_drop_down_24, getTheme()),
                    null
            );

            try {
                JSONObject obj;
                JSONArray arr;
                // Reads the whole surah asset as one string; an IOException here reaches the catch
                // below.
                String surahData = loadSurahJson(extraNumber);

                ArrayList<String> listSurahName = new ArrayList<>();
                ArrayList<String> listAyah = new ArrayList<>();
                ArrayList<String> listLatin = new ArrayList<>();
                ArrayList<String> listTranslation = new ArrayList<>();

                // The expected shape is {data:{ayat:[{arabic, latin, translation}, ...]}}; any
                // missing key throws JSONException, which the catch rethrows.
                obj = new JSONObject(surahData).getJSONObject("data");
                arr = obj.getJSONArray("ayat");
                for (int i = 0, n = arr.length(); i < n; i++) {
                    JSONObject each = arr.getJSONObject(i);
                    listAyah.add(each.getString("arabic"));
                    listLatin.add(each.getString("latin"));
                    listTranslation.add(each.getString("translation"));

                    // Labels are 1-based: the element at i = 2 gets the ayat string plus " 3". In
                    // surah mode they go to the title click listener, not the adapter.
                    listSurahName.add(getResources().getString(R.string.ayat) + " " + (i + 1));
                }

                // Surah mode passes null for the label list, while juz mode passes labels that
                // also carry the surah name.
                adapter = new QuranReadAdapter(this, key, extraNumber, listAyah, listLatin, listTranslation, null);
                recyclerView.setAdapter(adapter);

                // ayat_number is 1-based and 0 means no target: ayat 7 scrolls to position 6.
                final int scrollToVal = getIntent().getIntExtra("ayat_number", 0);
                if (scrollToVal > 0) {
//                    scroll to selected index and
//                    highlight background for selected
                    recyclerView.scrollToPosition(scrollToVal - 1);
                    // The 100 ms delay gives the RecyclerView time to lay out rows after the
                    // scroll request. The trailing 0 is passed in surah mode; juz mode passes 1.
                    recyclerView.postDelayed(new QuranReadUpdateTask(this, listAyah, scrollToVal, 0), 100);
                }

                textTitle.setOnClickListener(new QuranClickListener(extraNumber, this, listSurahName));
            } catch (Exception e) {
                // onCreate cannot declare checked exceptions, so IOException or JSONException
                // escape unwrapped and end creation instead of showing a partial list.
                throw sneakyThrow(e);
            }
        } else if (Objects.equals(key, listTitle[1])) {
            MaterialTextView textTitle = findViewById(R.id.toolbar_title);
            String alquran = getResources().getString(R.string.alquran);
            // Locale.ROOT keeps upper-casing independent of the device language. For juz 5 the
            // title becomes the alquran string, " : ", the upper-cased juz string and " 5".
            String juz = getResources().getString(R.string.juz).toUpperCase(Locale.ROOT);
//            format text title
            String titleText = alquran + " : " + juz + " " + extraNumber;

            textTitle.setText(titleText);

            // The four QuranData lists are indexed by juz number minus one and give its first and
            // last surah and its first and last ayah, ayah numbers being 1-based within their
            // surahs.
            int start_surah = QuranData.juzStartSurah.get(extraNumber - 1);
            int end_surah = QuranData.juzEndSurah.get(extraNumber - 1);
            int start_ayah = QuranData.juzStartAyah.get(extraNumber - 1);
            int end_ayah = QuranData.juzEndAyah.get(extraNumber - 1);

            try {
                ArrayList<String> listSurahName = new ArrayList<>();
                ArrayList<String> listAyah = new ArrayList<>();
                ArrayList<String> listLatin = new ArrayList<>();
                ArrayList<String> listTranslation = new ArrayList<>();

                // Walks every surah the juz touches: the first surah starts at start_ayah, the
                // last stops at end_ayah, and any between are taken whole. Example: start surah 1
                // ayah 1, end surah 2 ayah 141 keeps all of surah 1 and ayat 1 to 141 of surah 2.
                for (int j = start_surah; j <= end_surah; j++) {
                    String surah = loadSurahJson(j);

                    JSONObject obj = new JSONObject(surah).getJSONObject("data");
                    JSONArray arr = obj.getJSONArray("ayat");
                    for (int i = 0, n = arr.length(); i < n; i++) {
                        JSONObject each = arr.getJSONObject(i);

                        if (j == start_surah) {
                            // A juz inside a single surah needs both bounds at once; with
                            // start_ayah 142 and end_ayah 252 only ayat 142 through 252 are kept.
                            if (start_surah == end_surah) {
                                if ((i + 1) < start_ayah || (i + 1) > end_ayah) {
                                    continue;
                                }

                                listSurahName.add(QuranData.surahNamesEnglish.get(j - 1) + " " +
                                        getResources().getString(R.string.ayat) + " " + (i + 1));

                                listAyah.add(each.getString("arabic"));
                                listLatin.add(each.getString("latin"));
                                listTranslation.add(each.getString("translation"));
                            } else {
                                if ((i + 1) < start_ayah) {
                                    continue;
                                }

                                listSurahName.add(QuranData.surahNamesEnglish.get(j - 1) + " " +
                                        getResources().getString(R.string.ayat) + " " + (i + 1));

                                listAyah.add(each.getString("arabic"));
                                listLatin.add(each.getString("latin"));
                                listTranslation.add(each.getString("translation"));
                            }
                        } else if (j >= end_surah) {
                            if (j == end_surah) {
                                if ((i + 1) > end_ayah) {
                                    continue;
                                }

                                listSurahName.add(QuranData.surahNamesEnglish.get(j - 1) + " " +
                                        getResources().getString(R.string.ayat) + " " + (i + 1));

                                listAyah.add(each.getString("arabic"));
                                listLatin.add(each.getString("latin"));
                                listTranslation.add(each.getString("translation"));
                            }
                        } else {
                            listSurahName.add(QuranData.surahNamesEnglish.get(j - 1) + " " +
                                    getResources().getString(R.string.ayat) + " " + (i + 1));

                            listAyah.add(each.getString("arabic"));
                            listLatin.add(each.getString("latin"));
                            listTranslation.add(each.getString("translation"));
                        }
                    }
                }

                // Rows cross surah boundaries, so the labels carry the surah name to tell ayat
                // with the same number apart.
                adapter = new QuranReadAdapter(this, key, extraNumber, listAyah, listLatin, listTranslation, listSurahName);
                recyclerView.setAdapter(adapter);

                // In juz mode ayat_number indexes the combined list, not a verse within a surah: 1
                // means the first row of the juz.
                final int scrollToVal = getIntent().getIntExtra("ayat_number", 0);
                if (scrollToVal > 0) {
//                    scroll to selected index and
//                    highlight background for selected
                    recyclerView.scrollToPosition(scrollToVal - 1);
                    recyclerView.postDelayed(new QuranReadUpdateTask(this, listAyah, scrollToVal, 1), 100);
                }
            } catch (Exception e) {
                throw sneakyThrow(e);
            }
        }

        // In surah mode extraNumber is a surah number; in juz mode it is a juz number, so no header.
        if (extraNumber > 1 && Objects.equals(key, listTitle[0])) { // show header when surah !=  "Al-Fatihah"
            CircularRevealLinearLayout parentView = findViewById(R.id.read_quran_parent_view);
            MaterialTextView bismillah = findViewById(R.id.read_quran_bismillah);
            MaterialDivider divider = findViewById(R.id.read_quran_bismillah_divider);

//            make the bismillah header visible
            bismillah.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);

            // Uses the same preference file, key and default of 32 as the font size sheet, so the
            // header matches the saved Arabic size.
            SharedPreferences sp = getSharedPreferences("sp_font_size", MODE_PRIVATE);
            bismillah.setTextSize(sp.getInt("arabic", 32));

            // Starts a 10 ms Fade on parentView, so layout changes made to it before the next
            // frame fade quickly instead of at the default duration.
            Transition transforms = new Fade();
            transforms.setDuration(10);

            TransitionManager.beginDelayedTransition(parentView, transforms);

            // The scroll listener receives both header views, so it can change them together as
            // the list scrolls.
            recyclerView.addOnScrollListener(new BismillahScrollListener(bismillah, divider));
        }

        /* load ads */
        if (!AdHelper.isPremium(this)) {
            // Premium users skip every ad load below; onResume separately hides the premium logo
            // through hideIfPremium.
            FrameLayout bannerAdLayout = findViewById(R.id.banner_ad_layout);
            AdHelper.showMyAd(this, bannerAdLayout);
            AdHelper.loadBannerAd(this, bannerAdLayout);
            AdHelper.loadSmallBannerAd(this);
            AdHelper.loadRewardedAd(this);
        }
    }

    /**
     * Runs after onCreate and again each time the activity returns to the foreground, so the logo
     * check repeats on each resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        AdHelper.resumeAds();
        AdHelper.hideIfPremium(this, premiumLogo);
    }

    @Override
    public void onPause() {
        // Ads are paused before super.onPause and destroyed before super.onDestroy, the reverse of
        // onResume, where super runs first.
        AdHelper.pauseAds();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        AdHelper.destroyAds();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_quran_read, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        /*
         * on toolbar menu item clicked :
         * r.id.quran_read_toolbar_menu_option_display_mode -> display mode bottom sheet
         * r.id.quran_read_toolbar_menu_option_font_color -> font color bottom sheet
         * r.id.quran_read_toolbar_menu_option_font_size -> font size bottom sheet
         * */
        switch (item.getItemId()) {
            // Display mode sheet: three switches choose which of Arabic, Latin and translation
            // text are shown.
            case R.id.quran_read_toolbar_menu_option_display_mode: {
                @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.quran_read_bs_setting_display_mode, null);

                final SwitchMaterial arabicSwitch = view.findViewById(R.id.quran_read_setting_display_mode_switch_arabic);
                final SwitchMaterial latinSwitch = view.findViewById(R.id.quran_read_setting_display_mode_switch_latin);
                final SwitchMaterial translationSwitch = view.findViewById(R.id.quran_read_setting_display_mode_switch_translation);

                final MaterialButton cancelBtn = view.findViewById(R.id.quran_read_setting_display_mode_btn_cancel);
                final MaterialButton saveBtn = view.findViewById(R.id.quran_read_setting_display_mode_btn_save);

                // All three flags default to true, so with no saved choice every text is shown.
                final SharedPreferences sp = getSharedPreferences("sp_reading_mode", MODE_PRIVATE);

                // Kotlin Ref holders are mutable boxes: the switch listeners and the save listener
                // share these instances, so a toggle made in the sheet is what save later reads.
                final Ref.BooleanRef isArabicActive = new Ref.BooleanRef();
                isArabicActive.element = sp.getBoolean("arabic", true);

                final Ref.BooleanRef isLatinActive = new Ref.BooleanRef();
                isLatinActive.element = sp.getBoolean("latin", true);

                final Ref.BooleanRef isTranslationActive = new Ref.BooleanRef();
                isTranslationActive.element = sp.getBoolean("translation", true);

                /*
                 * set current value on switches
                 * from preference
                 * */
                arabicSwitch.setChecked(isArabicActive.element);
                latinSwitch.setChecked(isLatinActive.element);
                translationSwitch.setChecked(isTranslationActive.element);

                // Each listener gets its own flag, the other two flags and switches, and an index
                // of 0, 1 or 2 for Arabic, Latin or translation. The argument order differs per
                // switch, so keep it aligned when editing.
                arabicSwitch.setOnCheckedChangeListener(new ToggleCheckedListener(isArabicActive, this, isTranslationActive, latinSwitch, isLatinActive, translationSwitch, 0));
                latinSwitch.setOnCheckedChangeListener(new ToggleCheckedListener(isLatinActive, this, isTranslationActive, arabicSwitch, isArabicActive, translationSwitch, 1));
                translationSwitch.setOnCheckedChangeListener(new ToggleCheckedListener(isTranslationActive, this, isArabicActive, latinSwitch, isLatinActive, arabicSwitch, 2));
                // As in the listeners, the only switch left on opens locked.
                arabicSwitch.setEnabled(isLatinActive.element || isTranslationActive.element);
                latinSwitch.setEnabled(isArabicActive.element || isTranslationActive.element);
                translationSwitch.setEnabled(isArabicActive.element || isLatinActive.element);

                // create bottom sheet
                BottomSheetDialog bottomSheet = new BottomSheetDialog(this);
                bottomSheet.setContentView(view);
                bottomSheet.setDismissWithAnimation(true);
                Window window = bottomSheet.getWindow();
                if (window != null) {
                    window.setDimAmount(0.15f);
                }
                // setCancelable(false) keeps the back key from cancelling the sheet, so closing
                // goes through the cancel and save buttons, whose listeners receive the sheet.
                bottomSheet.setCancelable(false);

                // Button listeners are attached after show(); both run on the UI thread, so no tap
                // can be handled before they are set.
                bottomSheet.show();

                // The trailing 2 matches this sheet; the font size sheet passes 0 and the color
                // sheet 1, each with its own preference file.
                cancelBtn.setOnClickListener(new SettingsActionListener(this, sp, bottomSheet, 2));
                saveBtn.setOnClickListener(new FontOptionClickListener(sp, isArabicActive, isLatinActive, isTranslationActive, bottomSheet, this, 2));
                break;
            }
            case R.id.quran_read_toolbar_menu_option_font_size: {
                @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.quran_read_bs_setting_font_size, null);

                final Spinner spinnerOption = view.findViewById(R.id.quran_read_setting_font_size_option_spinner);
                final Slider slider = view.findViewById(R.id.quran_read_setting_font_size_slider);
                final MaterialTextView previewText = view.findViewById(R.id.quran_read_setting_font_size_size);

                final MaterialButton cancelBtn = view.findViewById(R.id.quran_read_setting_font_size_btn_cancel);
                final MaterialButton saveBtn = view.findViewById(R.id.quran_read_setting_font_size_btn_save);

                // Defaults below are 32 for Arabic and 14 for Latin and translation; the Arabic
                // default matches the one used for the bismillah header.
                final SharedPreferences sp = getSharedPreferences("sp_font_size", MODE_PRIVATE);

                final Ref.IntRef arabicSize = new Ref.IntRef();
                arabicSize.element = sp.getInt("arabic", 32);

                final Ref.IntRef latinSize = new Ref.IntRef();
                latinSize.element = sp.getInt("latin", 14);

                final Ref.IntRef translationSize = new Ref.IntRef();
                translationSize.element = sp.getInt("translation", 14);

                String[] arrayString = {getString(R.string.quran_read_setting_option_arabic),
                        getString(R.string.quran_read_setting_option_latin),
                        getString(R.string.quran_read_setting_option_translation)};

                // This local adapter shadows the activity's adapter field, which stays untouched.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, arrayString);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerOption.setAdapter(adapter);

                final Ref.ObjectRef<String> currentOptionKey = new Ref.ObjectRef<>();
                // Starts at "arabic" to match the spinner's first entry. The spinner and slider
                // listeners share this key, so a slider move updates the size holder of the script
                // currently chosen.
                currentOptionKey.element = "arabic";

                final Ref.ObjectRef<String> previewStr = new Ref.ObjectRef<>();
                // Shared empty preview string that both listeners receive along with the preview
                // text view.
                previewStr.element = "";

                spinnerOption.setOnItemSelectedListener(new ReadSettingSelectedListener(
                        currentOptionKey, slider, arabicSize, previewStr, this, latinSize, translationSize, previewText
                ));

                slider.addOnChangeListener(new TextSizeSliderListener(currentOptionKey, arabicSize, this, previewStr, latinSize, translationSize, previewText));

                // create bottom sheet
                BottomSheetDialog bottomSheet = new BottomSheetDialog(this);
                bottomSheet.setContentView(view);
                bottomSheet.setDismissWithAnimation(true);
                Window window = bottomSheet.getWindow();
                if (window != null) {
                    window.setDimAmount(0.15f);
                }
                bottomSheet.setCancelable(false);

                bottomSheet.show();

                cancelBtn.setOnClickListener(new SettingsActionListener(this, sp, bottomSheet, 0));
                // Saves all three size holders as edited, including those changed while another
                // spinner entry was selected.
                saveBtn.setOnClickListener(new FontOptionClickListener(sp, arabicSize, latinSize, translationSize, bottomSheet, this, 0));
                break;
            }
            case R.id.quran_read_toolbar_menu_option_font_color: {
                @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.quran_read_bs_setting_font_color, null);

                final Spinner spinnerOption = view.findViewById(R.id.quran_read_setting_font_color_option_spinner);
                final BrightnessSlideBar brightnessSlideBar = view.findViewById(R.id.quran_read_setting_font_color_slider);
                final ColorPickerView colorPickerView = view.findViewById(R.id.quran_read_setting_font_color_picker);
                final MaterialTextView colorPreviewText = view.findViewById(R.id.quran_read_setting_font_color_color);

                final MaterialButton cancelBtn = view.findViewById(R.id.quran_read_setting_font_color_btn_cancel);
                final MaterialButton saveBtn = view.findViewById(R.id.quran_read_setting_font_color_btn_save);

                // Defaults: Arabic and translation use color_text, Latin uses color_primary.
                final SharedPreferences sp = getSharedPreferences("sp_font_color", MODE_PRIVATE);

                final Ref.IntRef arabicColor = new Ref.IntRef();
                arabicColor.element = sp.getInt("arabic", ContextCompat.getColor(this, R.color.color_text));

                final Ref.IntRef latinColor = new Ref.IntRef();
                latinColor.element = sp.getInt("latin", ContextCompat.getColor(this, R.color.color_primary));

                final Ref.IntRef translationColor = new Ref.IntRef();
                translationColor.element = sp.getInt("translation", ContextCompat.getColor(this, R.color.color_text));

                final String[] arrayString = {getString(R.string.quran_read_setting_option_arabic),
                        getString(R.string.quran_read_setting_option_latin),
                        getString(R.string.quran_read_setting_option_translation)};
                final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, arrayString);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerOption.setAdapter(adapter);

                final Ref.ObjectRef<String> currentOptionKey = new Ref.ObjectRef<>();
                currentOptionKey.element = "arabic";

                final Ref.ObjectRef<String> previewStr = new Ref.ObjectRef<>();
                previewStr.element = "";

                // The picker opens on the Arabic color because currentOptionKey starts at
                // "arabic"; attachBrightnessSlider links the bar to this picker.
                colorPickerView.setInitialColor(arabicColor.element);
                colorPickerView.attachBrightnessSlider(brightnessSlideBar);

//              handling click item
                spinnerOption.setOnItemSelectedListener(new ReadSettingSelectedListener(currentOptionKey, colorPickerView, arabicColor, previewStr, this, colorPreviewText, latinColor, translationColor));

//              binding action when color is picked
                colorPickerView.setColorListener(new FontColorPickListener(currentOptionKey, arabicColor, this, latinColor, translationColor, colorPreviewText));

                // create bottom sheet
                BottomSheetDialog bottomSheet = new BottomSheetDialog(this);
                bottomSheet.setContentView(view);
                bottomSheet.setDismissWithAnimation(true);
                Window window = bottomSheet.getWindow();
                if (window != null) {
                    window.setDimAmount(0.15f);
                }
                bottomSheet.setCancelable(false);

                bottomSheet.show();

                cancelBtn.setOnClickListener(new SettingsActionListener(this, sp, bottomSheet, 1));
                // This constructor takes the activity first, unlike the size and display ones, and
                // receives the three color holders.
                saveBtn.setOnClickListener(new FontOptionClickListener(this, sp, arabicColor, latinColor, translationColor, bottomSheet));
                break;
            }
            default: {
                // Unhandled items, including the home/up button, go to the superclass.
                return super.onOptionsItemSelected(item);
            }
        }

        // Marks the three handled items as consumed.
        return true;
    }

    /**
     * Flashes row selectedPosition with the primary color for 200 ms and then a transparent frame;
     * one-shot, so it ends transparent. Other rows from 0 to loopCount - 1 get a transparent
     * background, clearing an earlier highlight. Positions are 0-based, and findViewByPosition
     * returns null for rows not laid out, so those are skipped.
     */
    public final void highlightAyat(int loopCount, int selectedPosition) {
        AnimationDrawable drawable = new AnimationDrawable();
        drawable.addFrame(new ColorDrawable(ContextCompat.getColor(this, R.color.color_primary)), 200);
        drawable.addFrame(new ColorDrawable(ContextCompat.getColor(this, android.R.color.transparent)), 0);
        drawable.setOneShot(true);

        for (int i = 0; i < loopCount; i++) {
            View view = layoutManager.findViewByPosition(i);

            if (i == selectedPosition) {
                if (view != null) {
                    view.setBackground(drawable);
                }

                // start runs even when the view is null, in which case nothing shows;
                // setExitFadeDuration makes frame changes fade over 1000 ms.
                drawable.start();
                drawable.setExitFadeDuration(1000);
            } else {
                if (view != null) {
                    view.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
                }
            }
        }
    }

    /**
     * Reads asset surahN.json fully into memory and decodes it as UTF-8; for 36 the name is
     * surah36.json. available() sizes the buffer, and a missing asset makes open throw
     * IOException.
     */
    public final String loadSurahJson(int extraNumber) throws IOException {
        String jsonString;
        String fileName = "surah" + extraNumber + ".json";
        InputStream is = getAssets().open(fileName);
        int size = is.available();
        byte[] buffer = new byte[size];
        // Reads until end of stream or a full buffer; each read goes on where the last one stopped.
        int offset = 0;
        int count;
        // read returns -1 at end of stream and 0 once buffer.length - offset reaches 0, so either
        // ends the loop.
        while ((count = is.read(buffer, offset, buffer.length - offset)) > 0) {
            offset += count;
        }
        is.close();
        jsonString = new String(buffer, StandardCharsets.UTF_8);
        return jsonString;
    }

    // rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens and the original exception
        // propagates. T is inferred as an unchecked type at the call site, so the compiler needs
        // no throws clause. It never returns; callers write throw sneakyThrow(e) so the compiler
        // sees the branch end.
        throw (T) thrown;
    }
}
