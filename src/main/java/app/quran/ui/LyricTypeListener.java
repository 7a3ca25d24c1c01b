/*
 * Maps the checked radio button of the lyric settings to a lyric type name and asks
 * QuranMp3Activity to show lyrics or the logo at once. The type and the enabled flag live in Ref
 * holders passed in from outside, so the value written here is visible to whoever holds the same
 * Ref.
 */
package app.quran.ui;

import android.widget.RadioGroup;

import com.jalrenor.alquran_indonesia.QuranMp3Activity;
import com.jalrenor.alquran_indonesia.R;

import kotlin.jvm.internal.Ref;

public final class LyricTypeListener implements RadioGroup.OnCheckedChangeListener {

    public final Ref.ObjectRef<Object> tempLyricType;
    public final QuranMp3Activity activity;
    public final Ref.BooleanRef tempLyricEnabled;

    public LyricTypeListener(Ref.ObjectRef<Object> tempLyricType, QuranMp3Activity activity, Ref.BooleanRef tempLyricEnabled) {
        this.tempLyricType = tempLyricType;
        this.activity = activity;
        this.tempLyricEnabled = tempLyricEnabled;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // An unknown id keeps the previous tempLyricType.element, which is still passed on below.
        switch (checkedId) {
            case R.id.quran_mp3_setting_lyric_rb_option_arabic:
                tempLyricType.element = "arabic";
                break;
            case R.id.quran_mp3_setting_lyric_rb_option_latin:
                tempLyricType.element = "latin";
                break;
            case R.id.quran_mp3_setting_lyric_rb_option_translation:
                tempLyricType.element = "translation";
                break;
            default:
                break;
        }
        // The cast needs tempLyricType to hold a String or null. tempLyricEnabled is only read
        // here, as it stands at this moment.
        activity.loadLyricOrLogo((String) tempLyricType.element, tempLyricEnabled.element);
    }
}
