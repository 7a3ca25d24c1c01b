package app.quran.ui;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Process-wide ad state is kept in static fields. InterstitialContentCallback clears interstitialAd
 * after a dismissal or a failed show. The counters count load requests.
 */
public abstract class AppGlobals {
    public static InterstitialAd interstitialAd;
    public static final AdRequest adConfig = new AdRequest.Builder().build();
    public static AdView primaryAd = null;
    public static AdView secondaryAd = null;
    public static int interstitialLoadCount = 0;
    public static int bannerLoadCount = 0;
    public static int smallBannerLoadCount = 0;
}
