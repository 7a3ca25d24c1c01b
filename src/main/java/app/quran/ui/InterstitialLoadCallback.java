package app.quran.ui;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.AdHelper;

/**
 * Load callback for a full-screen ad. It stores the loaded ad in AppGlobals.bannerAd and attaches
 * ActivityCallbacks.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
  public final Activity activity;

  public InterstitialLoadCallback(Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError loadAdError) {
    AppGlobals.bannerAd = null;
    // Retries are bounded only by AppGlobals.loadCount, which this class never changes.
    if (AppGlobals.loadCount <= 3) {
      AdHelper.loadRewardedAd(activity);
    }
  }

  @Override
  public final void onAdLoaded(InterstitialAd interstitialAd) {
    InterstitialAd loadedAd = AppGlobals.bannerAd = interstitialAd;
    ActivityCallbacks contentCallback = new ActivityCallbacks(this.activity);
    loadedAd.setFullScreenContentCallback(contentCallback);
  }
}
