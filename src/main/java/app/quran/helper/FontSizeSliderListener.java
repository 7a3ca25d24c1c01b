/*
 * Turns each slider value into a whole size, stores it for the text named in textType[0], writes
 * it to the sheet's editor under that key, rebuilds the label and applies all three sizes to the
 * list adapter. The sizes and the label string sit in one-element arrays, so other holders of
 * those arrays see the latest values.
 */
package app.quran.helper;

import android.content.SharedPreferences;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.jalrenor.alquran_indonesia.ActivityQuran;
import com.jalrenor.alquran_indonesia.R;

/**
 * The font-size slider: the size of the text picked in the spinner follows it in the list and
 * in the label, and goes into the sheet's editor (saved only by the save button).
 */
public final class FontSizeSliderListener implements Slider.OnChangeListener {
    public final ActivityQuran activity;
    public final int[] sliderValue;
    public final String[] textType;
    public final SharedPreferences.Editor editor;
    public final int[] arabic;
    public final int[] latin;
    public final int[] translation;
    public final String[] text;
    public final MaterialTextView textView;

    public FontSizeSliderListener(ActivityQuran activity, int[] sliderValue, String[] textType, SharedPreferences.Editor editor, int[] arabic, int[] latin, int[] translation, String[] text, MaterialTextView textView) {
        this.activity = activity;
        this.sliderValue = sliderValue;
        this.textType = textType;
        this.editor = editor;
        this.arabic = arabic;
        this.latin = latin;
        this.translation = translation;
        this.text = text;
        this.textView = textView;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        // The cast drops the fraction: 17.9 becomes 17.
        int size = (int) value;
        sliderValue[0] = size;
        // As with the colour picker, anything other than "latin" or "translation" counts as
        // Arabic.
        if (textType[0].equals("latin")) {
            latin[0] = size;
        } else if (textType[0].equals("translation")) {
            translation[0] = size;
        } else {
            arabic[0] = size;
        }
        // fromUser is not checked, so a value set in code is written to the editor the same way as
        // a drag.
        editor.putInt(textType[0], size);
        // E.g. size 20 yields the font-size label followed by ": 20".
        text[0] = activity.getString(R.string.quran_text_font_size) + ": " + size;
        textView.setText(text[0]);
        // All three sizes are copied so the list matches the arrays; with no adapter yet, only the
        // refresh is skipped.
        if (activity.adapter != null) {
            activity.adapter.arabicTextSize = arabic[0];
            activity.adapter.latinTextSize = latin[0];
            activity.adapter.translationTextSize = translation[0];
            activity.adapter.notifyDataSetChanged();
        }
    }
}
