package app.quran.ui;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Process-wide ad state is kept in static fields. ActivityCallbacks clears bannerAd after a
 * dismissal or a failed show.
 */
public abstract class AppGlobals {
    public static InterstitialAd bannerAd;
    public static final AdRequest adConfig = new AdRequest.Builder().build();
    public static AdView primaryAd = null;
    public static AdView secondaryAd = null;
    public static int loadCount = 0;
    public static int shownCount = 0;
    public static int clickCount = 0;
}
