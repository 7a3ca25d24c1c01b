/*
 * Updates one of three reading text sizes live while the user drags a slider. The optionSelected
 * Ref names which text the slider edits. The matching IntRef gets the new size, the adapter field
 * is set, and a label "name: size" is written to the tooltip Ref. The list then redraws, and the
 * preview text shows that label.
 */
package app.quran.ui;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.jalrenor.alquran_indonesia.QuranReadActivity;
import com.jalrenor.alquran_indonesia.R;

import kotlin.jvm.internal.Ref;

public final class TextSizeSliderListener implements Slider.OnChangeListener {
  /**
   * Expected to hold "arabic", "latin" or "translation"; a null value throws NullPointerException
   * at hashCode.
   */
  public final Ref.ObjectRef optionSelected;
  public final Ref.IntRef arabicSize;
  public final QuranReadActivity activity;
  /**
   * Holds the last label built here, which is also what the preview displays.
   */
  public final Ref.ObjectRef tooltip;
  public final Ref.IntRef latinSize;
  public final Ref.IntRef translationSize;
  public final MaterialTextView tvTextPreview;

  public TextSizeSliderListener(Ref.ObjectRef optionSelected, Ref.IntRef arabicSize, QuranReadActivity activity, Ref.ObjectRef tooltip, Ref.IntRef latinSize, Ref.IntRef translationSize, MaterialTextView tvTextPreview) {
    this.optionSelected = optionSelected;
    this.arabicSize = arabicSize;
    this.activity = activity;
    this.tooltip = tooltip;
    this.latinSize = latinSize;
    this.translationSize = translationSize;
    this.tvTextPreview = tvTextPreview;
}

/**
 * value is cast with (int), which truncates: 14.7 becomes 14.
 */
public final void onValueChange(Slider slider, float value, boolean fromUser) {
    // Only changes made by the user are applied
    if (fromUser) {
        String option = (String) this.optionSelected.element;
        // Each case number is confirmed with equals against one option name, so another string
        // with the same hash falls through to the plain break and changes no size.
        switch (option.hashCode()) {
            case -1840647503:
                if (option.equals("translation")) {
                    // Example: the slider at 18.0 with option translation gives translationSize 18
                    // and a label of the translation option string plus ": 18".
                    this.translationSize.element = (int) value;
                    QuranReadAdapter adapter = this.activity.adapter;
                    adapter.translationTextSize = this.translationSize.element;
                    Ref.ObjectRef objectRef = this.tooltip;
                    StringBuilder sb = new StringBuilder();
                    sb.append(this.activity.getResources().getString(R.string.quran_read_setting_option_translation));
                    sb.append(": ");
                    sb.append(this.translationSize.element);
                    objectRef.element = sb.toString();
                    break;
                }
                break;
            case -1409670996:
                if (option.equals("arabic")) {
                    this.arabicSize.element = (int) value;
                    QuranReadAdapter adapter = this.activity.adapter;
                    adapter.arabicTextSize = this.arabicSize.element;
                    Ref.ObjectRef objectRef = this.tooltip;
                    StringBuilder sb = new StringBuilder();
                    sb.append(this.activity.getResources().getString(R.string.quran_read_setting_option_arabic));
                    sb.append(": ");
                    sb.append(this.arabicSize.element);
                    objectRef.element = sb.toString();
                    break;
                }
                break;
            case 102744836:
                if (option.equals("latin")) {
                    this.latinSize.element = (int) value;
                    QuranReadAdapter adapter = this.activity.adapter;
                    adapter.latinTextSize = this.latinSize.element;
                    Ref.ObjectRef objectRef = this.tooltip;
                    StringBuilder sb = new StringBuilder();
                    sb.append(this.activity.getResources().getString(R.string.quran_read_setting_option_latin));
                    sb.append(": ");
                    sb.append(this.latinSize.element);
                    objectRef.element = sb.toString();
                    break;
                }
                break;
        }
        // Runs for every user change, even with an unknown option. In that case no size changes,
        // and the preview shows whatever tooltip held before.
        QuranReadAdapter adapter = this.activity.adapter;
        adapter.notifyDataSetChanged();
        this.tvTextPreview.setText((CharSequence) this.tooltip.element);
    }
}
}
