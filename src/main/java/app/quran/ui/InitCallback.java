package app.quran.ui;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * AdHelper.initMobileAds's start-up callback. Nothing waits for the ads SDK's start-up, so it does
 * nothing.
 */
public final class InitCallback implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(Object initializationStatus) {
    }
}
