package app.quran.ui;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.jalrenor.alquran_indonesia.QuranReadActivity;
import com.jalrenor.alquran_indonesia.R;
import com.skydoves.colorpickerview.ColorPickerView;

/**
 * Spinner listener for the reading settings. Row 0, 1 or 2 selects the arabic, latin or
 * translation setting, loads its stored value into the control and updates the preview label. Kind
 * 0 drives a ColorPickerView and kind 1 a Slider. Each constructor sets kind to match the control
 * it receives, which keeps the casts in onItemSelected valid.
 */
public final class ReadSettingSelectedListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final sd.m_2 selectedKey;
    public final sd.l_2 valArabic;
    public final sd.l_2 valLatin;
    public final sd.l_2 valTranslation;
    public final View valueControl;
    public final MaterialTextView previewText;
    public final QuranReadActivity activity;
    public final sd.m_2 optionLabel;

    public ReadSettingSelectedListener(sd.m_2 keyRef, ColorPickerView colorPickerView, sd.l_2 arabicRef, sd.m_2 labelRef, QuranReadActivity quranReadActivity, MaterialTextView materialTextView, sd.l_2 latinRef, sd.l_2 translationRef) {
        this.kind = 0;
        this.selectedKey = keyRef;
        this.valueControl = colorPickerView;
        this.valArabic = arabicRef;
        this.optionLabel = labelRef;
        this.activity = quranReadActivity;
        this.previewText = materialTextView;
        this.valLatin = latinRef;
        this.valTranslation = translationRef;
    }

    public ReadSettingSelectedListener(sd.m_2 keyRef, Slider slider, sd.l_2 arabicRef, sd.m_2 labelRef, QuranReadActivity quranReadActivity, sd.l_2 latinRef, sd.l_2 translationRef, MaterialTextView materialTextView) {
        this.kind = 1;
        this.selectedKey = keyRef;
        this.valueControl = slider;
        this.valArabic = arabicRef;
        this.optionLabel = labelRef;
        this.activity = quranReadActivity;
        this.valLatin = latinRef;
        this.valTranslation = translationRef;
        this.previewText = materialTextView;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        String valueOf;
        String string;
        // These strings are only passed as the second argument to ua.a_2.g and are never shown.
        String str = "resources.getString(R.st…ead_setting_option_latin)";
        String str2 = "resources.getString(R.st…tting_option_translation)";
        String str3 = "resources.getString(R.st…ad_setting_option_arabic)";
        sd.l_2 translationRef = this.valTranslation;
        sd.l_2 latinRef = this.valLatin;
        QuranReadActivity quranReadActivity = this.activity;
        sd.l_2 arabicRef = this.valArabic;
        View control = this.valueControl;
        sd.m_2 labelRef = this.optionLabel;
        sd.m_2 keyRef = this.selectedKey;
        switch (this.kind) {
            case 0:
                // Positions other than 0 to 2 change nothing, but the preview text is still reset
                // to the current label.
                if (i == 0) {
                    // The key, label and value refs are the objects passed to the constructor, so
                    // the choice is visible to anything else holding them.
                    keyRef.C = "arabic";
                    ((ColorPickerView) control).setInitialColor(arabicRef.C);
                    string = quranReadActivity.getResources().getString(R.string.quran_read_setting_option_arabic);
                    ua.a_2.g(string, str3);
                    labelRef.C = string;
                    // The colour variant previews by tinting the text with the stored colour and
                    // showing the plain option name.
                    this.previewText.setTextColor(arabicRef.C);
                } else if (i == 1) {
                    keyRef.C = "latin";
                    ((ColorPickerView) control).setInitialColor(latinRef.C);
                    string = quranReadActivity.getResources().getString(R.string.quran_read_setting_option_latin);
                    ua.a_2.g(string, str);
                    labelRef.C = string;
                    this.previewText.setTextColor(latinRef.C);
                } else if (i == 2) {
                    keyRef.C = "translation";
                    ((ColorPickerView) control).setInitialColor(translationRef.C);
                    string = quranReadActivity.getResources().getString(R.string.quran_read_setting_option_translation);
                    ua.a_2.g(string, str2);
                    labelRef.C = string;
                    this.previewText.setTextColor(translationRef.C);
                }
                this.previewText.setText((CharSequence) labelRef.C);
                return;
            default:
                // i2 is the translation string id and is used only in the i == 2 branch.
                int i2 = R.string.quran_read_setting_option_translation;
                // The label becomes the option name, then ": ", then the stored value, for example
                // name + ": " + 18.
                if (i == 0) {
                    keyRef.C = "arabic";
                    ((Slider) control).setValue(arabicRef.C);
                    StringBuilder sb = new StringBuilder();
                    sb.append(quranReadActivity.getResources().getString(R.string.quran_read_setting_option_arabic));
                    sb.append(": ");
                    valueOf = String.valueOf(arabicRef.C);
                    labelRef.C = sb.append(valueOf).toString();
                } else if (i == 1) {
                    keyRef.C = "latin";
                    ((Slider) control).setValue(latinRef.C);
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(quranReadActivity.getResources().getString(R.string.quran_read_setting_option_latin));
                    sb2.append(": ");
                    valueOf = String.valueOf(latinRef.C);
                    labelRef.C = sb2.append(valueOf).toString();
                } else if (i == 2) {
                    keyRef.C = "translation";
                    ((Slider) control).setValue(translationRef.C);
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(quranReadActivity.getResources().getString(i2));
                    sb3.append(": ");
                    valueOf = String.valueOf(translationRef.C);
                    labelRef.C = sb3.append(valueOf).toString();
                }
                this.previewText.setText((CharSequence) labelRef.C);
                return;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
