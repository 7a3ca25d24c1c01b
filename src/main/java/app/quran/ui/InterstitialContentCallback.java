/*
 * Full-screen ad callback bound to an activity. When the ad is dismissed or fails to show, it
 * clears the shared AppGlobals.interstitialAd. When the ad shows, it calls AdHelper.loadRewardedAd
 * for the same activity.
 */
package app.quran.ui;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.AdHelper;

public final class InterstitialContentCallback extends FullScreenContentCallback {
    public final Activity activity;

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Clearing the shared field drops the ad that was just used, so later code finds no ad to
        // show.
        AppGlobals.interstitialAd = null;
    }

    public InterstitialContentCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adShowError) {
        // A failed show clears the field in the same way, so a broken ad is not offered again.
        AppGlobals.interstitialAd = null;
    }

    /**
     * The next full-screen ad starts loading as soon as this one shows.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        AdHelper.loadRewardedAd(this.activity);
    }
}
