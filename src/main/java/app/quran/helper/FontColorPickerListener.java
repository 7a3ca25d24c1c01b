/*
 * Handles each colour the picker reports: it stores it in the one-element array of the text named
 * by textType[0], records it in the sheet's editor under that key, tints the label and pushes all
 * three colours to the list adapter. fromUser is not checked, so a colour set in code is handled
 * like one picked by hand.
 */
package app.quran.helper;

import android.content.SharedPreferences;

import com.google.android.material.textview.MaterialTextView;
import com.jalrenor.alquran_indonesia.ActivityQuran;
import com.skydoves.colorpickerview.listeners.ColorListener;

/**
 * The colour picker: the colour of the text picked in the spinner follows it in the list and in
 * the label, and goes into the sheet's editor (saved only by the save button).
 */
public final class FontColorPickerListener implements ColorListener {
    public final ActivityQuran activity;
    public final int[] actualColor;
    public final String[] textType;
    public final SharedPreferences.Editor editor;
    public final int[] arabic;
    public final int[] latin;
    public final int[] translation;
    public final MaterialTextView colorView;

    public FontColorPickerListener(ActivityQuran activity, int[] actualColor, String[] textType, SharedPreferences.Editor editor, int[] arabic, int[] latin, int[] translation, MaterialTextView colorView) {
        this.activity = activity;
        this.actualColor = actualColor;
        this.textType = textType;
        this.editor = editor;
        this.arabic = arabic;
        this.latin = latin;
        this.translation = translation;
        this.colorView = colorView;
    }

    @Override
    public void onColorSelected(int color, boolean fromUser) {
        actualColor[0] = color;
        // Any value other than "latin" or "translation", "arabic" included, updates the Arabic
        // colour, while the editor key is still textType[0] as it stands.
        if (textType[0].equals("latin")) {
            latin[0] = color;
        } else if (textType[0].equals("translation")) {
            translation[0] = color;
        } else {
            arabic[0] = color;
        }
        editor.putInt(textType[0], color);
        colorView.setTextColor(color);
        // All three colours are copied so the adapter matches the arrays; with a null adapter only
        // the list refresh is skipped, and the editor and label still change.
        if (activity.adapter != null) {
            activity.adapter.arabicTextColor = arabic[0];
            activity.adapter.latinTextColor = latin[0];
            activity.adapter.translationTextColor = translation[0];
            activity.adapter.notifyDataSetChanged();
        }
    }
}
