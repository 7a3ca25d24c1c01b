package app.quran.ui;

import android.app.Activity;

import adkit.AdShowError;
import app.ads.AdHelper;
import checks.NullChecks;

public final class ActivityCallbacks extends NullChecks {
    public final Activity activity;

    /**
     * Dismissal and a failed show both clear the shared full-screen ad in AppGlobals.
     */
    @Override
    public final void onAdDismissed() {
        AppGlobals.bannerAd = null;
    }

    public ActivityCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToShow(AdShowError adShowError) {
        AppGlobals.bannerAd = null;
    }

    /**
     * A rewarded ad load starts each time the host pauses.
     */
    @Override
    public final void onPause() {
        AdHelper.loadRewardedAd(this.activity);
    }
}
