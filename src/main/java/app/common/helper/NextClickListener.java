package app.common.helper;

import com.jalrenor.alquran_indonesia.ActivityAudio;

/**
 * Skips to the start of the next surah or favorite (see SkipClickListener).
 */
public final class NextClickListener extends SkipClickListener {
    public NextClickListener(ActivityAudio activity) {
        super(activity, true);
    }
}
