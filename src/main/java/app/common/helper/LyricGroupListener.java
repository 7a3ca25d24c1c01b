package app.common.helper;

import android.widget.RadioGroup;

import com.jalrenor.alquran_indonesia.ActivityAudio;
import com.jalrenor.alquran_indonesia.R;

/**
 * Keeps the unsaved lyric type of the settings sheet in the activity's lyricType: "arabic",
 * "latin" or "translation", the keys of the surah files.
 */
public final class LyricGroupListener implements RadioGroup.OnCheckedChangeListener {
    public final ActivityAudio activity;

    public LyricGroupListener(ActivityAudio activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.dialog_setting_lyric_rb_option_arabic) {
            activity.lyricType = "arabic";
        } else if (checkedId == R.id.dialog_setting_lyric_rb_option_latin) {
            activity.lyricType = "latin";
        } else if (checkedId == R.id.dialog_setting_lyric_rb_option_translation) {
            activity.lyricType = "translation";
        }
    }
}
