/*
 * Applies colours the user picks in a colour picker to the reading screen's text. The selected
 * option picks the arabic, latin or translation holder and the adapter field that take the colour.
 * The list then redraws and the preview text is recoloured. The Ref holders are mutable cells, so
 * any code sharing them sees the new value.
 */
package common;

import com.google.android.material.textview.MaterialTextView;
import com.jalrenor.alquran_indonesia.QuranReadActivity;
import com.skydoves.colorpickerview.listeners.ColorListener;

import app.quran.ui.QuranReadAdapter;
import kotlin.jvm.internal.Ref;

/**
 * Copies a colour picked by the user into one of three colour holders, the matching adapter field
 * and the preview text.
 */
public final class FontColorPickListener implements ColorListener {
    /**
     * Holds the option string. A value other than the three keys sets no holder but still redraws
     * the list and recolours the preview.
     */
    public final Ref.ObjectRef optionSelected;
    public final Ref.IntRef arabicColor;
    public final QuranReadActivity activity;
    public final Ref.IntRef latinColor;
    public final Ref.IntRef translationColor;
    public final MaterialTextView tvColorPreview;

    public FontColorPickListener(Ref.ObjectRef optionSelected, Ref.IntRef arabicColor, QuranReadActivity activity, Ref.IntRef latinColor, Ref.IntRef translationColor, MaterialTextView tvColorPreview) {
        this.optionSelected = optionSelected;
        this.arabicColor = arabicColor;
        this.activity = activity;
        this.latinColor = latinColor;
        this.translationColor = translationColor;
        this.tvColorPreview = tvColorPreview;
    }

    @Override
    public final void onColorSelected(int color, boolean fromUser) {
        // setInitialColor and the first layout also report a colour; only the user's picks apply.
        if (fromUser) {
            // Read with no null check, so the activity's adapter must exist before the user picks
            // a colour.
            QuranReadAdapter adapter = this.activity.adapter;
            String option = (String) this.optionSelected.element;
            if ("arabic".equals(option)) {
                this.arabicColor.element = color;
                adapter.arabicTextColor = color;
            } else if ("latin".equals(option)) {
                this.latinColor.element = color;
                adapter.latinTextColor = color;
            } else if ("translation".equals(option)) {
                this.translationColor.element = color;
                adapter.translationTextColor = color;
            }
            // Redraws every row so the new colour shows at once.
            adapter.notifyDataSetChanged();
            this.tvColorPreview.setTextColor(color);
        }
    }
}
