package app.quran.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Banner load listener of AdHelper. Kind 2 (main banner): a served ad replaces the house banner in
 * its container. Kind 3 (small banner): a served ad becomes the shared AppGlobals.secondaryAd that
 * the dialogs show. A failed load leaves the house banner in place.
 */
public final class BannerAdListener extends AdListener {
    public final View view;
    public final Activity activity;
    public final int kind;

    public BannerAdListener(View view, Activity activity, int kind) {
        this.view = view;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAdLoaded() {
        if (kind == 2) {
            AdView primaryAd = AppGlobals.primaryAd;
            FrameLayout container = (FrameLayout) view;
            if (primaryAd.getParent() != null) {
                ((ViewGroup) primaryAd.getParent()).removeView(primaryAd);
            }
            container.removeAllViews();
            container.addView(primaryAd);
        } else {
            AppGlobals.secondaryAd = (AdView) view;
        }
    }
}
