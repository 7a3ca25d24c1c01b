package app.quran.ui;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AdHelper;

/**
 * Load callback for a full-screen ad. It stores the loaded ad in AppGlobals.interstitialAd and
 * attaches InterstitialContentCallback.
 */
public final class InterstitialLoadCallback extends t4.b_2 {
  public final Activity activity;

  public InterstitialLoadCallback(Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void h(i4.m_2 loadAdError) {
    AppGlobals.interstitialAd = null;
    // Retries are bounded only by AppGlobals.interstitialLoadCount, which this class never changes.
    if (AppGlobals.interstitialLoadCount <= 3) {
      AdHelper.loadRewardedAd(activity);
    }
  }

  @Override
  public final void i(Object obj) {
    InterstitialAd loadedAd = AppGlobals.interstitialAd = (InterstitialAd) obj;
    InterstitialContentCallback contentCallback = new InterstitialContentCallback(this.activity);
    loadedAd.setFullScreenContentCallback(contentCallback);
  }
}
