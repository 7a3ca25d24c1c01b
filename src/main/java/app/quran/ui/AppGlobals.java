package app.quran.ui;

import adkit.AdConfig;
import adkit.AdConfigSettings;
import adkit.AdViewImpl;
import adunit.FullScreenAd;

/**
 * Process-wide ad state is kept in static fields. ActivityCallbacks clears bannerAd after a
 * dismissal or a failed show.
 */
public abstract class AppGlobals {
    public static FullScreenAd bannerAd;
    public static final AdConfig adConfig = new AdConfig(new AdConfigSettings());
    public static AdViewImpl primaryAd = null;
    public static AdViewImpl secondaryAd = null;
    public static int loadCount = 0;
    public static int shownCount = 0;
    public static int clickCount = 0;
}
