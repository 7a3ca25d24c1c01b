/*
 * Holds static ad and display helpers that share ad state through AppGlobals. computeAdSize turns
 * the activity's display metrics and a container's width into an AdSize, which both loadBannerAd
 * and showMyAd use. The load methods pass AppGlobals.adConfig as the request and add one to an
 * AppGlobals counter for each request. The banner from loadBannerAd is kept in
 * AppGlobals.primaryAd, and the pause, resume and destroy helpers act on that field and on
 * secondaryAd. The theme and premium checks only read booleans from SharedPreferences.
 */
package app.ads

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.quran.ui.AdUrlClickListener
import app.quran.ui.AppGlobals
import app.quran.ui.BannerAdListener
import app.quran.ui.InitCallback
import app.quran.ui.InterstitialLoadCallback
import com.google.android.gms.ads.MobileAds
import com.google.android.material.chip.Chip
import com.jalrenor.alquran_indonesia.R
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.interstitial.InterstitialAd

class AdHelper {

    companion object {
        /**
         * Takes the width in dp from the container, or from the screen while the container is
         * unmeasured, picks a height tier and then clamps it. For example, a 1080 px container at
         * density 2.75 gives 392 dp. An 800 dp screen gives a topLimit of 90. The last tier gives
         * round(61.25) = 61, which the clamp keeps, so the result is AdSize(392, 61).
         */
        @JvmStatic
        fun computeAdSize(activity: Activity, layout: FrameLayout): AdSize {
            val context: Context = activity
            val metrics = DisplayMetrics()
            val systemService = activity.getSystemService(Context.WINDOW_SERVICE)
            val windowManager = systemService as WindowManager
            // On API 30 and later the display comes from the activity. Older versions use the
            // window manager's default display.
            val display: Display? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.display
            } else {
                windowManager.defaultDisplay
            }
            display!!.getMetrics(metrics)

            val density = metrics.density
            val containerWidth: Float = layout.width.toFloat()

            // Ad width in dp: the container width, or the screen width while the container is not measured yet.
            val adWidth: Int = ((if (containerWidth == 0f) metrics.widthPixels.toFloat() else containerWidth) / density).toInt()

            // Prefers the application context's resources and falls back to the activity's own.
            val resources = (if (activity.applicationContext != null) activity.applicationContext else context).resources
            val displayMetrics = resources?.displayMetrics
            // Screen height in dp, or -1 when resources or configuration are missing, which yields
            // AdSize.INVALID.
            val screenHeight: Int = if (resources != null && displayMetrics != null && resources.configuration != null) {
                Math.round(displayMetrics.heightPixels / displayMetrics.density)
            } else {
                -1
            }
            val adSize: AdSize = if (screenHeight == -1) AdSize.INVALID else {
                // The cap is 15% of the screen height, up to 90 dp. The later max(…, 50) wins over
                // it, so a 300 dp screen gives a cap of 45 but a height of 50.
                val topLimit: Int = Math.min(90, Math.round(screenHeight * 0.15f))
                // Widths above 655 dp scale from 728x90, 633 to 655 dp use 81, 527 to 632 dp scale
                // from 468x60, 433 to 526 dp use 68, and smaller widths scale from 320x50.
                val idealHeight: Int =
                    if (adWidth > 655) Math.round(adWidth / 728.0f * 90.0f)
                    else if (adWidth > 632) 81
                    else if (adWidth > 526) Math.round(adWidth / 468.0f * 60.0f)
                    else if (adWidth > 432) 68
                    else Math.round(adWidth / 320.0f * 50.0f)
                AdSize(adWidth, Math.max(Math.min(idealHeight, topLimit), 50))
            }
            // The adaptive flag is set on whichever size was chosen, INVALID included.
            adSize.adaptive = true
            return adSize
        }

        /**
         * Only acts below API 23. From API 23 on, the bar colors stay as they are.
         */
        @JvmStatic
        fun setSystemBarsBlack(context: Activity) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                context.window.statusBarColor = Color.BLACK
                context.window.navigationBarColor = Color.BLACK
            }
        }

        /**
         * Returns false when "is_dark" has never been written to "sp_theme".
         */
        @JvmStatic
        fun isDarkTheme(context: Context): Boolean {
            val prefs = context.getSharedPreferences("sp_theme", Context.MODE_PRIVATE)
            return prefs.getBoolean("is_dark", false)
        }

        @JvmStatic
        fun isSystemDarkMode(context: Context): Boolean {
            val nightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            return when (nightMode) {
                Configuration.UI_MODE_NIGHT_NO -> false
                Configuration.UI_MODE_NIGHT_YES -> true
                else -> null
            }!!
        }

        /**
         * Returns false until "is_premium" is stored as true in "sp_premium_status".
         */
        @JvmStatic
        fun isPremium(context: Activity): Boolean {
            val prefs = context.getSharedPreferences("sp_premium_status", Context.MODE_PRIVATE)
            return prefs.getBoolean("is_premium", false)
        }

        /**
         * The house ad fills the parent's width, and its height is the computed ad height in
         * pixels. The body and the call-to-action chip open the same URL, passing 0 and 1 to
         * AdUrlClickListener. Close only hides the view, which stays in the container.
         */
        @JvmStatic
        fun showMyAd(context: Activity, adContainer: FrameLayout) {
            val myAdView = View.inflate(context, R.layout.view_my_ad, null)
            val myAdLayout: ConstraintLayout = myAdView.findViewById(R.id.view_my_ad_layout)
            val myAdCta: Chip = myAdView.findViewById(R.id.view_my_ad_cta)
            val myAdClose: ImageView = myAdView.findViewById(R.id.view_my_ad_close)
            myAdLayout.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                computeAdSize(context, adContainer).getHeightInPixels(context)
            )
            adContainer.addView(myAdView)
            val myAdUrl = context.getString(R.string.my_ad_url)
            myAdLayout.setOnClickListener(AdUrlClickListener(context, myAdUrl, 0))
            myAdCta.setOnClickListener(AdUrlClickListener(context, myAdUrl, 1))
            myAdClose.setOnClickListener { myAdView.visibility = View.GONE }
        }

        @JvmStatic
        fun hideIfPremium(context: Activity, adView: ImageView) {
            adView.visibility = if (isPremium(context)) View.VISIBLE else View.GONE
        }

        /**
         * Completion of the initialization is reported to InitCallback.
         */
        @JvmStatic
        fun initMobileAds(context: Activity) {
            val initCallback = InitCallback()
            MobileAds.initialize(context, initCallback)
        }

        /**
         * Each call puts a new AdView in primaryAd. The listener, with the container and mode 2,
         * is attached after loadAd is called.
         */
        @JvmStatic
        fun loadBannerAd(context: Activity, adContainer: FrameLayout) {
            AppGlobals.primaryAd = AdView(context).apply {
                setAdUnitId("YOUR_BANNER_AD_UNIT_ID")
            }
            AppGlobals.primaryAd?.setAdSize(computeAdSize(context, adContainer))
            AppGlobals.primaryAd?.loadAd(AppGlobals.adConfig)
            AppGlobals.bannerLoadCount++
            AppGlobals.primaryAd?.setAdListener(BannerAdListener(adContainer, context, 2))
        }

        /**
         * Uses a fixed 300x50 dp size. The view lives only in its own listener (mode 3), so
         * pauseAds, resumeAds and destroyAds do not reach it.
         */
        @JvmStatic
        fun loadSmallBannerAd(context: Activity) {
            val adView: BaseAdView = AdView(context)
            adView.setAdUnitId("YOUR_SMALL_BANNER_AD_UNIT_ID")
            adView.setAdSize(AdSize(300, 50))
            adView.loadAd(AppGlobals.adConfig)
            AppGlobals.smallBannerLoadCount++
            adView.setAdListener(BannerAdListener(adView, context, 3))
        }

        /**
         * Shows the interstitial kept in AppGlobals, and does nothing while none is stored.
         */
        @JvmStatic
        fun showRewardedAd(activity: AppCompatActivity) {
            val interstitialAd = AppGlobals.interstitialAd
            if (interstitialAd != null) {
                interstitialAd.show(activity)
            }
        }

        /**
         * InterstitialLoadCallback receives the load result. The counter counts requests, not
         * successful loads.
         */
        @JvmStatic
        fun loadRewardedAd(context: Activity) {
            InterstitialAd.load(
                context, "YOUR_FULLSCREEN_AD_UNIT_ID", AppGlobals.adConfig, InterstitialLoadCallback(
                    context
                )
            )
            AppGlobals.interstitialLoadCount++
        }

        /**
         * A thread without a looper gets null from myLooper, so this returns false.
         */
        @JvmStatic
        fun isMainThread(): Boolean {
            return Looper.myLooper() == Looper.getMainLooper()
        }

        /**
         * The safe calls skip whichever ad field is null.
         */
        @JvmStatic
        fun destroyAds() {
            AppGlobals.primaryAd?.destroy()
            AppGlobals.secondaryAd?.destroy()
        }

        @JvmStatic
        fun pauseAds() {
            AppGlobals.primaryAd?.pause()
            AppGlobals.secondaryAd?.pause()
        }

        @JvmStatic
        fun resumeAds() {
            AppGlobals.primaryAd?.resume()
            AppGlobals.secondaryAd?.resume()
        }
    }

}
