package app.common.helper;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.jalrenor.alquran_indonesia.ActivityAudio;

/**
 * The lyric switch of the settings sheet. It keeps the unsaved choice in the activity's
 * lyricEnabled and enables the type radios only while lyrics are on.
 */
public final class LyricSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityAudio activity;
    public final RadioButton arabic;
    public final RadioButton latin;
    public final RadioButton translation;

    public LyricSwitchListener(ActivityAudio activity, RadioButton arabic, RadioButton latin, RadioButton translation) {
        this.activity = activity;
        this.arabic = arabic;
        this.latin = latin;
        this.translation = translation;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.lyricEnabled = isChecked;
        arabic.setEnabled(isChecked);
        latin.setEnabled(isChecked);
        translation.setEnabled(isChecked);
    }
}
