// Stand-in for the Google Mobile Ads SDK's start-up call: there is no SDK to start, so the callback
// hears at once that start-up is over.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(null);
    }
}
