/*
 * Switches which text the colour picker edits by writing that text's key into textType[0], then
 * loads its current colour from the matching array into the picker and the label. A one-element
 * array keeps the choice after this call returns, for any listener given the same array.
 */
package app.quran.helper;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.textview.MaterialTextView;
import com.jalrenor.alquran_indonesia.ActivityQuran;
import com.skydoves.colorpickerview.ColorPickerView;

/**
 * Picks which text (0 Arabic, 1 Latin, 2 translation) the colour picker changes: the picker and
 * the label take that text's current colour.
 */
public final class FontColorSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final ActivityQuran activity;
    public final String[] textType;
    public final MaterialTextView colorView;
    public final int[] arabic;
    public final ColorPickerView picker;
    public final int[] latin;
    public final int[] translation;

    public FontColorSpinnerListener(ActivityQuran activity, String[] textType, MaterialTextView colorView, int[] arabic, ColorPickerView picker, int[] latin, int[] translation) {
        this.activity = activity;
        this.textType = textType;
        this.colorView = colorView;
        this.arabic = arabic;
        this.picker = picker;
        this.latin = latin;
        this.translation = translation;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int color;
        // Positions 1 and 2 are Latin and translation; 0 or any other position means Arabic, e.g.
        // position 2 sets "translation" and shows translation[0].
        if (position == 1) {
            textType[0] = "latin";
            color = latin[0];
        } else if (position == 2) {
            textType[0] = "translation";
            color = translation[0];
        } else {
            textType[0] = "arabic";
            color = arabic[0];
        }
        // Neither the editor nor the adapter is written here; only the picker and the label are
        // set.
        picker.setInitialColor(color);
        colorView.setTextColor(color);
    }

    /**
     * An empty selection keeps the previous textType.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
