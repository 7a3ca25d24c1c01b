/*
 * Spinner handler of the reading settings that switches which text part (arabic, latin or
 * translation) the shared control edits. kind selects the control: 0 for a ColorPickerView, 1 for
 * a Slider, fixed by which constructor runs. State is shared through Kotlin Ref holders that the
 * activity also keeps, so writing element here is seen by any other code holding the same Ref.
 * Each selection stores the part's key, loads the part's current value into the control, and
 * rewrites the label and the preview text.
 */
package app.quran.ui;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.jalrenor.alquran_indonesia.QuranReadActivity;
import com.jalrenor.alquran_indonesia.R;
import com.skydoves.colorpickerview.ColorPickerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ReadSettingSelectedListener implements AdapterView.OnItemSelectedListener {
    /**
     * Set only by the constructors; onItemSelected casts valueControl by it, so the control's type
     * always matches kind.
     */
    public final int kind;
    /**
     * Receives "arabic", "latin" or "translation" for positions 0, 1 and 2.
     */
    public final Ref.ObjectRef selectedKey;
    /**
     * Current values of the three parts: colours passed to setInitialColor and setTextColor in
     * kind 0, and numbers put into the Slider in kind 1.
     */
    public final Ref.IntRef valArabic;
    public final Ref.IntRef valLatin;
    public final Ref.IntRef valTranslation;
    public final View valueControl;
    public final MaterialTextView previewText;
    public final QuranReadActivity activity;
    /**
     * Text shown in previewText, rebuilt on each selection of positions 0 to 2.
     */
    public final Ref.ObjectRef optionLabel;

    public ReadSettingSelectedListener(Ref.ObjectRef keyRef, ColorPickerView colorPickerView, Ref.IntRef arabicRef, Ref.ObjectRef labelRef, QuranReadActivity quranReadActivity, MaterialTextView materialTextView, Ref.IntRef latinRef, Ref.IntRef translationRef) {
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

    /**
     * Overload picked by the Slider parameter. The preview text is the last argument here but the
     * sixth in the colour constructor.
     */
    public ReadSettingSelectedListener(Ref.ObjectRef keyRef, Slider slider, Ref.IntRef arabicRef, Ref.ObjectRef labelRef, QuranReadActivity quranReadActivity, Ref.IntRef latinRef, Ref.IntRef translationRef, MaterialTextView materialTextView) {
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
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        String value;
        String label;
        // These strings are only the messages of the null checks below and are never shown.
        String latinExpression = "resources.getString(R.st…ead_setting_option_latin)";
        String translationExpression = "resources.getString(R.st…tting_option_translation)";
        String arabicExpression = "resources.getString(R.st…ad_setting_option_arabic)";
        Ref.IntRef translationRef = this.valTranslation;
        Ref.IntRef latinRef = this.valLatin;
        QuranReadActivity quranReadActivity = this.activity;
        Ref.IntRef arabicRef = this.valArabic;
        View control = this.valueControl;
        Ref.ObjectRef labelRef = this.optionLabel;
        Ref.ObjectRef keyRef = this.selectedKey;
        switch (this.kind) {
            case 0:
                if (position == 0) {
                    keyRef.element = "arabic";
                    ((ColorPickerView) control).setInitialColor(arabicRef.element);
                    label = quranReadActivity.getResources().getString(R.string.quran_read_setting_option_arabic);
                    Intrinsics.checkNotNullExpressionValue(label, arabicExpression);
                    labelRef.element = label;
                    // The preview takes the part's colour, and after the branch its text becomes
                    // the part's label.
                    this.previewText.setTextColor(arabicRef.element);
                } else if (position == 1) {
                    keyRef.element = "latin";
                    ((ColorPickerView) control).setInitialColor(latinRef.element);
                    label = quranReadActivity.getResources().getString(R.string.quran_read_setting_option_latin);
                    Intrinsics.checkNotNullExpressionValue(label, latinExpression);
                    labelRef.element = label;
                    this.previewText.setTextColor(latinRef.element);
                } else if (position == 2) {
                    keyRef.element = "translation";
                    ((ColorPickerView) control).setInitialColor(translationRef.element);
                    label = quranReadActivity.getResources().getString(R.string.quran_read_setting_option_translation);
                    Intrinsics.checkNotNullExpressionValue(label, translationExpression);
                    labelRef.element = label;
                    this.previewText.setTextColor(translationRef.element);
                }
                this.previewText.setText((CharSequence) labelRef.element);
                return;
            default:
                // Used only in the position == 2 branch.
                int translationLabelId = R.string.quran_read_setting_option_translation;
                if (position == 0) {
                    keyRef.element = "arabic";
                    ((Slider) control).setValue(arabicRef.element);
                    StringBuilder sb = new StringBuilder();
                    sb.append(quranReadActivity.getResources().getString(R.string.quran_read_setting_option_arabic));
                    sb.append(": ");
                    value = String.valueOf(arabicRef.element);
                    // With arabicRef at 24, the label reads the Arabic option string followed by
                    // ": 24". This mode changes only the preview's text, not its colour.
                    labelRef.element = sb.append(value).toString();
                } else if (position == 1) {
                    keyRef.element = "latin";
                    ((Slider) control).setValue(latinRef.element);
                    StringBuilder sb = new StringBuilder();
                    sb.append(quranReadActivity.getResources().getString(R.string.quran_read_setting_option_latin));
                    sb.append(": ");
                    value = String.valueOf(latinRef.element);
                    labelRef.element = sb.append(value).toString();
                } else if (position == 2) {
                    keyRef.element = "translation";
                    ((Slider) control).setValue(translationRef.element);
                    StringBuilder sb = new StringBuilder();
                    sb.append(quranReadActivity.getResources().getString(translationLabelId));
                    sb.append(": ");
                    value = String.valueOf(translationRef.element);
                    labelRef.element = sb.append(value).toString();
                }
                this.previewText.setText((CharSequence) labelRef.element);
                return;
        }
    }

    /**
     * Nothing is reset when the spinner loses its selection; the refs, the control and the preview
     * keep their last values.
     */
    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
