/*
 * On each spinner choice it records the chosen text's key in textType[0], moves the slider to that
 * text's current size and rewrites the label with it. The key, sizes and label live in one-element
 * arrays shared by reference with whoever built this listener.
 */
package app.quran.helper;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.jalrenor.alquran_indonesia.ActivityQuran;
import com.jalrenor.alquran_indonesia.R;

/**
 * Picks which text (0 Arabic, 1 Latin, 2 translation) the font-size slider changes: it moves the
 * slider to that text's current size and shows the size in the label. The saved sizes are only
 * needed by the cancel paths.
 */
public final class FontSizeSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final ActivityQuran activity;
    public final int[] originalArabic;
    public final String[] textType;
    public final Slider slider;
    public final int[] arabic;
    public final String[] text;
    public final MaterialTextView textView;
    public final int[] originalLatin;
    public final int[] latin;
    public final int[] originalTranslation;
    public final int[] translation;

    public FontSizeSpinnerListener(ActivityQuran activity, int[] originalArabic, String[] textType, Slider slider, int[] arabic, String[] text, MaterialTextView textView, int[] originalLatin, int[] latin, int[] originalTranslation, int[] translation) {
        this.activity = activity;
        this.originalArabic = originalArabic;
        this.textType = textType;
        this.slider = slider;
        this.arabic = arabic;
        this.text = text;
        this.textView = textView;
        this.originalLatin = originalLatin;
        this.latin = latin;
        this.originalTranslation = originalTranslation;
        this.translation = translation;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int size;
        // Position 1 is Latin, 2 translation, and 0 or any other position Arabic; e.g. position 1
        // with latin[0] = 18 moves the slider to 18 and labels it ": 18".
        if (position == 1) {
            textType[0] = "latin";
            size = latin[0];
        } else if (position == 2) {
            textType[0] = "translation";
            size = translation[0];
        } else {
            textType[0] = "arabic";
            size = arabic[0];
        }
        // The int widens exactly to the slider's float; a size outside the slider's range or step
        // is not clamped here.
        slider.setValue(size);
        // The label string is kept in text[0] as well as shown, so holders of the same array read
        // the same text.
        text[0] = activity.getString(R.string.quran_text_font_size) + ": " + size;
        textView.setText(text[0]);
    }

    /**
     * An empty selection leaves textType, the slider and the label as they were.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
