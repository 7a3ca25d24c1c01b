// Stand-in for the Google Mobile Ads SDK's InterstitialAd (full-screen ad). load() serves no ad: it
// reports "no fill" to the callback later on the main thread, never from inside load().
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, t4.b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.h(new i4.m_2(3, "No ad config.")));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
