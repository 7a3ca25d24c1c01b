package app.quran.ui;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.rm;

import app.ads.AdHelper;

/**
 * Load callback for a full-screen ad. It stores the loaded ad in AppGlobals.bannerAd and attaches
 * AdContentCallback.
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
    t4.a_2 loadedAd = AppGlobals.bannerAd = (t4.a_2) obj;
    AdContentCallback contentCallback = new AdContentCallback(this.activity);
    rm adImpl = (rm) loadedAd;
    try {
      if (false) {
        throw (RemoteException) null;
      }
      p4.i0_2 remote = adImpl.c;
      if (remote != null) {
        remote.I2(new p4.r_2(contentCallback));
      }
    } catch (RemoteException remoteException) {
      // The failure is logged, not rethrown, so the ad stays stored without its content callback.
      s4.e0_2.l("#007 Could not call remote method.", remoteException);
    }
  }
}
