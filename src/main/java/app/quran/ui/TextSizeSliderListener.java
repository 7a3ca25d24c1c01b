package app.quran.ui;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.jalrenor.alquran_indonesia.QuranReadActivity;
import com.jalrenor.alquran_indonesia.R;

/**
 * Copies slider moves into one of three size holders, the matching adapter field and the preview
 * text.
 */
public final class TextSizeSliderListener {
  public final sd.m_2 optionSelected;
  public final sd.l_2 arabicSize;
  public final QuranReadActivity activity;
  public final sd.m_2 tooltip;
  public final sd.l_2 latinSize;
  public final sd.l_2 translationSize;
  public final MaterialTextView tvTextPreview;

  public TextSizeSliderListener(sd.m_2 optionSelected, sd.l_2 arabicSize, QuranReadActivity activity, sd.m_2 tooltip, sd.l_2 latinSize, sd.l_2 translationSize, MaterialTextView tvTextPreview) {
    this.optionSelected = optionSelected;
    this.arabicSize = arabicSize;
    this.activity = activity;
    this.tooltip = tooltip;
    this.latinSize = latinSize;
    this.translationSize = translationSize;
    this.tvTextPreview = tvTextPreview;
}

/**
 * f is cast with (int), which truncates: 14.7 becomes 14.
 */
public final void applyTextSize(Object obj, float f, boolean z) {
    Slider slider = (Slider) obj;
    int i = QuranReadActivity.DEFAULT_INDEX;
    // Only changes made by the user are applied
    if (z) {
        String option = (String) this.optionSelected.C;
        // Each case is confirmed with equals, so an option other than "translation", "arabic" or
        // "latin" changes no size.
        switch (option.hashCode()) {
            case -1840647503:
                if (option.equals("translation")) {
                    // The size holder is set first because the adapter field and the tooltip read
                    // it back.
                    this.translationSize.C = (int) f;
                    QuranReadAdapter adapter = this.activity.adapter;
                    adapter.translationTextSize = this.translationSize.C;
                    sd.m_2 objectRef = this.tooltip;
                    StringBuilder sb = new StringBuilder();
                    sb.append(this.activity.getResources().getString(R.string.quran_read_setting_option_translation));
                    sb.append(": ");
                    sb.append(this.translationSize.C);
                    // Tooltip text is "<label>: <size>", e.g. a label followed by ": 20".
                    objectRef.C = sb.toString();
                    break;
                }
                break;
            case -1409670996:
                if (option.equals("arabic")) {
                    this.arabicSize.C = (int) f;
                    QuranReadAdapter adapter2 = this.activity.adapter;
                    adapter2.arabicTextSize = this.arabicSize.C;
                    sd.m_2 objectRef2 = this.tooltip;
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(this.activity.getResources().getString(R.string.quran_read_setting_option_arabic));
                    sb2.append(": ");
                    sb2.append(this.arabicSize.C);
                    objectRef2.C = sb2.toString();
                    break;
                }
                break;
            case 102744836:
                if (option.equals("latin")) {
                    this.latinSize.C = (int) f;
                    QuranReadAdapter adapter3 = this.activity.adapter;
                    adapter3.latinTextSize = this.latinSize.C;
                    sd.m_2 objectRef3 = this.tooltip;
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(this.activity.getResources().getString(R.string.quran_read_setting_option_latin));
                    sb3.append(": ");
                    sb3.append(this.latinSize.C);
                    objectRef3.C = sb3.toString();
                    break;
                }
                break;
        }
        // These run even when no option matched, so the preview then shows the previous tooltip
        // text.
        QuranReadAdapter adapter4 = this.activity.adapter;
        adapter4.c();
        this.tvTextPreview.setText((CharSequence) this.tooltip.C);
    }
}
}
