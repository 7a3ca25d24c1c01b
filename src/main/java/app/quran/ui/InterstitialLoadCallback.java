package app.quran.ui;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AdHelper;

/**
 * Load callback for a full-screen ad. It stores the loaded ad in AppGlobals.bannerAd and attaches
 * ActivityCallbacks.
 */
public final class InterstitialLoadCallback extends t4.b_2 {
  public final Activity activity;

  public InterstitialLoadCallback(Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void h(i4.m_2 loadAdError) {
    AppGlobals.bannerAd = null;
    // Retries are bounded only by AppGlobals.loadCount, which this class never changes.
    if (AppGlobals.loadCount <= 3) {
      AdHelper.loadRewardedAd(activity);
    }
  }

  @Override
  public final void i(Object obj) {
    InterstitialAd loadedAd = AppGlobals.bannerAd = (InterstitialAd) obj;
    ActivityCallbacks contentCallback = new ActivityCallbacks(this.activity);
    loadedAd.setFullScreenContentCallback(contentCallback);
  }
}
