package com.jalrenor.alquran_indonesia;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textview.MaterialTextView;

import java.util.Calendar;

import app.ads.AdHelper;

import kotlin.jvm.internal.Intrinsics;

import app.quran.ui.AboutClickListener;

public final class AboutActivity extends AppCompatActivity {
    public ImageView premiumLogo;

    @Override
    public final void onResume() {
        super.onResume();
        AdHelper.resumeAds();
        ImageView premiumLogo = this.premiumLogo;
        // premiumLogo is assigned in onCreate, which Android runs before onResume, so the null
        // branch below is reached only if onCreate stopped before that assignment.
        if (premiumLogo != null) {
            AdHelper.hideIfPremium(this, premiumLogo);
            View premiumImage = findViewById(R.id.about_img_premium);
            TextView statusText = findViewById(R.id.about_app_status);
            View detailButton = findViewById(R.id.about_btn_detail_subscription);
            View manageButton = findViewById(R.id.about_btn_manage_subscription);
            View subscribeButton = findViewById(R.id.about_btn_subscribe);
            // Premium state is read on every resume, not once at creation, so a purchase made
            // while the activity was paused shows up here.
            if (AdHelper.isPremium(this)) {
                statusText.setText(getString(R.string.about_app_status_premium));
                Resources resources = getResources();
                Resources.Theme theme = getTheme();
                // From API 23 the color is resolved through ResourcesCompat with the activity
                // theme; older versions use Resources.getColor, which takes no theme.
                statusText.setTextColor(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? ResourcesCompat.getColor(resources, R.color.color_gold, theme)
                        : resources.getColor(R.color.color_gold));
                // Premium hides Subscribe and shows the badge, Details and Manage.
                subscribeButton.setVisibility(View.GONE);
                premiumImage.setVisibility(View.VISIBLE);
                detailButton.setVisibility(View.VISIBLE);
                // AboutClickListener gets the activity and an int code: 0 for Details, 1 for
                // Manage, 2 for Subscribe and 3 for License.
                detailButton.setOnClickListener(new AboutClickListener(this, 0));
                manageButton.setVisibility(View.VISIBLE);
                manageButton.setOnClickListener(new AboutClickListener(this, 1));
            } else {
                statusText.setText(getString(R.string.about_app_status_free));
                Resources resources = getResources();
                Resources.Theme theme = getTheme();
                statusText.setTextColor(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? ResourcesCompat.getColor(resources, R.color.color_text, theme)
                        : resources.getColor(R.color.color_text));
                premiumImage.setVisibility(View.GONE);
                detailButton.setVisibility(View.GONE);
                manageButton.setVisibility(View.GONE);
                subscribeButton.setVisibility(View.VISIBLE);
            }
            // Attached in both branches, but in the premium branch the button is GONE and so takes
            // no taps until a later resume shows it.
            subscribeButton.setOnClickListener(new AboutClickListener(this, 2));
            return;
        }
        // Intrinsics throws an UninitializedPropertyAccessException naming premiumLogo, so the
        // throw null after it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("premiumLogo");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.about_activity);
        AdHelper.setSystemBarsBlack(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so each use is guarded; the title is blanked and
        // the Up arrow is enabled.
        if (actionBar != null) {
            actionBar.setTitle("");
        }
        ActionBar actionBarAgain = getSupportActionBar();
        if (actionBarAgain != null) {
            actionBarAgain.setDisplayHomeAsUpEnabled(true);
        }
        View logoView = findViewById(R.id.toolbar_premium_logo);
        Intrinsics.checkNotNullExpressionValue(logoView, "findViewById(R.id.toolbar_premium_logo)");
        this.premiumLogo = (ImageView) logoView;
        View versionView = findViewById(R.id.about_tv_version);
        Intrinsics.checkNotNullExpressionValue(versionView, "findViewById(R.id.about_tv_version)");
        TextView versionText = (MaterialTextView) versionView;
        View copyrightsView = findViewById(R.id.about_tv_copyrights);
        Intrinsics.checkNotNullExpressionValue(copyrightsView, "findViewById(R.id.about_tv_copyrights)");
        TextView copyrightsText = (MaterialTextView) copyrightsView;
        StringBuilder versionBuilder = new StringBuilder();
        versionBuilder.append(getString(R.string.about_version));
        versionBuilder.append(" ");
        // The version text is about_version followed by a fixed " 3.2"; it is not read from
        // package info.
        versionBuilder.append("3.2");
        versionText.setText(versionBuilder.toString());
        StringBuilder copyrightsBuilder = new StringBuilder();
        copyrightsBuilder.append(getString(R.string.about_copyrights));
        copyrightsBuilder.append(" ");
        copyrightsBuilder.append(getString(R.string.about_release_date));
        copyrightsBuilder.append(" - ");
        // The text ends with the release date, " - ", then the current year from the device clock.
        copyrightsBuilder.append(Calendar.getInstance().get(Calendar.YEAR));
        copyrightsText.setText(copyrightsBuilder.toString());
        findViewById(R.id.about_btn_license).setOnClickListener(new AboutClickListener(this, 3));
        // The banner is decided only once here, unlike the status block in onResume; showMyAd and
        // then loadBannerAd both get the same banner_ad_layout FrameLayout.
        if (!AdHelper.isPremium(this)) {
            FrameLayout bannerView = findViewById(R.id.banner_ad_layout);
            Intrinsics.checkNotNullExpressionValue(bannerView, "findViewById(R.id.banner_ad_layout)");
            AdHelper.showMyAd(this, bannerView);
            FrameLayout bannerViewForLoad = findViewById(R.id.banner_ad_layout);
            Intrinsics.checkNotNullExpressionValue(bannerViewForLoad, "findViewById(R.id.banner_ad_layout)");
            AdHelper.loadBannerAd(this, bannerViewForLoad);
        }
    }

    @Override
    public final void onDestroy() {
        // Ads are destroyed before super.onDestroy, just as onPause pauses them before
        // super.onPause.
        AdHelper.destroyAds();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        AdHelper.pauseAds();
        super.onPause();
    }
}
