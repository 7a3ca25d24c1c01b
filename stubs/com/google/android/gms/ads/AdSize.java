// Stand-in for the Google Mobile Ads SDK's AdSize, with the members the app calls: a size in dp that
// reports its height in pixels, as the house banner is sized with it.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public static final AdSize INVALID = new AdSize(0, 0);

    public final int width;
    public final int height;
    public boolean adaptive;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
