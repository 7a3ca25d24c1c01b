package corecompat;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

import app.quran.ui.InitCallback;

/**
 * Ad start-up work that MainActivity hands to a background thread when ads are shown (kind 1): it
 * starts the ads SDK there, off the main thread.
 */
public final class DeferredTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public DeferredTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MobileAds.initialize(this.activity, new InitCallback());
    }
}
