package app.common.helper;

import com.jalrenor.alquran_indonesia.ActivityAudio;

/**
 * Goes back to the start of the previous surah or favorite (see SkipClickListener).
 */
public final class PrevClickListener extends SkipClickListener {
    public PrevClickListener(ActivityAudio activity) {
        super(activity, false);
    }
}
