package corecompat;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

import app.quran.ui.InitCallback;

/**
 * Ad start-up work that MainActivity hands to a background thread when ads are shown: it starts the
 * ads SDK there, off the main thread.
 */
public final class AdsInitTask implements Runnable {
    public final Activity activity;

    public AdsInitTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MobileAds.initialize(this.activity, new InitCallback());
    }
}
