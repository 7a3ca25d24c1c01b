package app.quran.ui;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.AdHelper;

/**
 * Load callback for a full-screen ad. It stores the loaded ad in AppGlobals.interstitialAd and
 * attaches InterstitialContentCallback.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
  public final Activity activity;

  public InterstitialLoadCallback(Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError loadAdError) {
    AppGlobals.interstitialAd = null;
    // Retries are bounded only by AppGlobals.interstitialLoadCount, which this class never changes.
    if (AppGlobals.interstitialLoadCount <= 3) {
      AdHelper.loadRewardedAd(activity);
    }
  }

  @Override
  public final void onAdLoaded(InterstitialAd interstitialAd) {
    InterstitialAd loadedAd = AppGlobals.interstitialAd = interstitialAd;
    InterstitialContentCallback contentCallback = new InterstitialContentCallback(this.activity);
    loadedAd.setFullScreenContentCallback(contentCallback);
  }
}
