package com.jalrenor.alquran_indonesia;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdHelper;
import helpers.RateHelper;
import app.quran.ui.AdUrlClickListener;
import app.quran.ui.SettingsClickListener;

import com.google.android.gms.ads.AdView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import java.util.Calendar;
import java.util.Objects;

public class ActivityAbout extends AppCompatActivity {

    public AdView adView;
    public FrameLayout bannerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        // Runs only below API 23 and paints the status and navigation bars black; newer versions
        // keep the theme's colours.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.BLACK);
            getWindow().setNavigationBarColor(Color.BLACK);
        }

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The toolbar must be installed as the support action bar first, or getSupportActionBar()
        // returns null and requireNonNull throws; the action bar title is then blanked.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(actionBar).setTitle("");

        MaterialTextView tvDeleteAds = findViewById(R.id.about_tv_delete_ads);
        tvDeleteAds.setOnClickListener(v -> RateHelper.openRating(this));

        MaterialTextView tvReview = findViewById(R.id.about_tv_review);
        // The review, share, privacy and terms rows all use SettingsClickListener with this
        // activity and differ only in the integer code passed.
        tvReview.setOnClickListener(new SettingsClickListener(this, 3));

        MaterialTextView tvShare = findViewById(R.id.about_tv_share);
        tvShare.setOnClickListener(new SettingsClickListener(this, 2));

        String copyright = this.getString(R.string.copyrights) + " " + Calendar.getInstance().get(Calendar.YEAR);
        MaterialTextView tvCopyright = findViewById(R.id.about_tv_copyright);
        tvCopyright.setText(copyright);

        MaterialTextView tvPrivacyPolicy = findViewById(R.id.about_tv_privacy_policy);
        tvPrivacyPolicy.setOnClickListener(new SettingsClickListener(this, 0));

        MaterialTextView tvTermsAndCondition = findViewById(R.id.about_tv_terms_and_condition);
        tvTermsAndCondition.setOnClickListener(new SettingsClickListener(this, 1));

        // The version shown is fixed text joined after a colon and is not read from the package
        // info.
        String version = getResources().getString(R.string.about_text_app_version) + ": 1.7";
        MaterialTextView tvAppVersion = findViewById(R.id.about_tv_app_version);
        tvAppVersion.setText(version);

        bannerLayout = findViewById(R.id.banner_ad_layout);
        // Ads are initialised before the banner is loaded into banner_ad_layout, and neither
        // happens for premium users.
        if (!isPremium()) {
            AdHelper.initMobileAds(this);
            AdHelper.loadBannerAd(this, bannerLayout);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with pauseAds in onPause.
        AdHelper.resumeAds();
        MaterialTextView toolbarTitle = findViewById(R.id.toolbar_title);
        if (toolbarTitle != null){
            // The premium badge sits in the end (right) drawable slot of the title; passing all
            // zeros clears every slot.
            if (isPremium()){
                toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.my_ic_premium, 0);
            }else {
                toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }

        final MaterialTextView premiumStatus = findViewById(R.id.about_tv_user_version);
        final MaterialTextView manageSubscription = findViewById(R.id.about_tv_manage_subscription);

        if (isPremium()){
            premiumStatus.setText(getResources().getString(R.string.about_text_app_version_premium));
            premiumStatus.setTextColor(getResources().getColor(R.color.gold));
            // The subscription link joins the stored "sku" (the text "null" when none was saved)
            // with this app's package name; the manage row is made visible and clickable only on
            // this premium branch.
            SharedPreferences prefs = getSharedPreferences("sp_premium_status", Context.MODE_PRIVATE);
            String sku = prefs.getString("sku", "null");
            String url = "http://play.google.com/store/account/subscriptions?sku=" + sku + "&package=" + getApplicationContext().getPackageName();
            manageSubscription.setVisibility(View.VISIBLE);
            manageSubscription.setOnClickListener(new AdUrlClickListener(this, url, 0));

        }else {
            premiumStatus.setText(getResources().getString(R.string.about_text_app_version_free));
            premiumStatus.setTextColor(getResources().getColor(R.color.textColor));
            manageSubscription.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        // adView is released only if it was ever set, and AdHelper.destroyAds runs before
        // super.onDestroy.
        if (adView != null){
            adView.destroy();
        }
        AdHelper.destroyAds();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the up arrow, is left to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        AdHelper.pauseAds();
        super.onPause();
    }

    /**
     * Reads the preference fresh on every call and defaults to false when the flag was never
     * written, so callers always see the latest stored status.
     */
    public final boolean isPremium(){
        SharedPreferences prefs = getSharedPreferences("sp_premium_status", MODE_PRIVATE);
        return prefs.getBoolean("is_premium", false);
    }
}
