package app.ads

import admob.AdSize
import admob.AdViewImpl
import admob.BaseAdView
import admob.RequestConfiguration
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.download.AdLifecycleListener
import app.quran.ui.AdUrlClickListener
import app.quran.ui.AppGlobals
import app.quran.ui.InitCallback
import app.quran.ui.InterstitialLoadCallback
import com.google.android.gms.internal.ads.eh
import com.google.android.gms.internal.ads.gi
import com.google.android.gms.internal.ads.ky0
import com.google.android.gms.internal.ads.pu
import com.google.android.gms.internal.ads.ru
import com.google.android.gms.internal.ads.xn
import com.google.android.material.chip.Chip
import com.jalrenor.alquran_indonesia.R
import core.AdError
import crash.CrashlyticsHook
import diagnostics.AdLogger
import parcels.AdFlags
import parcels.InitListener
import parcels.InitRunnable
import parcels.MobileAdsManager
import mobileads.RemoteManager
import parcels.RequestConfigParcel
import module.VersionPolicy
import module.VersionProvider
import remote.IntegrityServiceStub
import remote.ProviderHook
import rewarded.RewardedAd
import selection.AdLoadResult
import text.StringFormatter

/**
 * Implements several callback roles, with mode picking the selectModule rule. The StringFormatter
 * constructor fixes mode to 7.
 */
class AdHelper(val mode: Int) : VersionPolicy, ProviderHook, CrashlyticsHook, AdLifecycleListener {

    constructor(formatter: StringFormatter) : this(7)

    /**
     * selection is -1 to use the installed version, 1 for the remote one, 0 when neither exists.
     */
    override fun selectModule(context: Context, moduleId: String, provider: VersionProvider): AdLoadResult {
        when (mode) {
            4 -> {
                val result = AdLoadResult(0)
                result.localVersion = provider.getInstalledVersion(context, moduleId)
                // In mode 4 any installed version wins, and the remote version is asked for only
                // when nothing is installed.
                if (result.localVersion != 0) {
                    result.selection = -1
                } else {
                    result.remoteVersion = provider.getRemoteVersion(context, moduleId, true)
                    if (result.remoteVersion != 0) {
                        result.selection = 1
                    }
                }
                return result
            }
            else -> {
                val result = AdLoadResult(0)
                result.localVersion = provider.getInstalledVersion(context, moduleId)
                // Other modes always ask for the remote version. The flag is true only when
                // nothing is installed.
                val remote = if (result.localVersion != 0) {
                    provider.getRemoteVersion(context, moduleId, false)
                } else {
                    provider.getRemoteVersion(context, moduleId, true)
                }
                result.remoteVersion = remote
                val local = result.localVersion
                // The remote version wins only when strictly newer. E.g. local 3, remote 5 gives
                // 1; local 5, remote 5 gives -1.
                result.selection = if (local == 0 && remote == 0) 0 else if (local < remote) 1 else -1
                return result
            }
        }
    }

    override fun create(): Any {
        return IntegrityServiceStub("IntegrityService")
    }

    override fun run() {
    }

    /**
     * Only writes a debug log line; the bundle is never sent anywhere.
     */
    override fun logEvent(bundle: Bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    companion object {
        fun computeAdSize(activity: Activity, layout: FrameLayout): AdSize {
            val context: Context = activity
            val mSize = DisplayMetrics()
            val systemService = activity.getSystemService("window")
            val mDisplay = systemService as WindowManager
            // activity.display exists from API 30; older versions use defaultDisplay. The !!
            // throws if no display is returned.
            val display: Display? = if (Build.VERSION.SDK_INT >= 30) {
                activity.display
            } else {
                mDisplay.defaultDisplay
            }
            display!!.getMetrics(mSize)

            val density = mSize.density
            val roundFloat: Float = layout.width.toFloat()

            // Ad width in dp: the container width, or the screen width while the container is not measured yet.
            val adWidth: Int = ((if (roundFloat == 0f) mSize.widthPixels.toFloat() else roundFloat) / density).toInt()
            val fluidSize = AdSize.fluid
            val sdkConfig: ky0 = ru.b

            val resources = (if (activity.applicationContext != null) activity.applicationContext else context).resources
            val displayMetrics = resources?.displayMetrics
            // Screen height in dp, or -1 when resources or configuration are missing, which yields
            // AdSize.invalid.
            val adSize: Int = if (resources != null && displayMetrics != null && resources.configuration != null) {
                Math.round(displayMetrics.heightPixels / displayMetrics.density)
            } else {
                -1
            }
            val adHeight: AdSize = if (adSize == -1) AdSize.invalid else {
                // Height is capped at 15% of screen height and never above 90 dp. E.g. an 800 dp
                // tall screen: 120, capped to 90.
                val topLimit: Int = Math.min(90, Math.round(adSize * 0.15f))
                // Above 655 dp the 728x90 ratio is scaled; 633 to 655 gives 81; 527 to 632 scales
                // 468x60; 433 to 526 gives 68; below that 320x50 is scaled.
                val idealHeight: Int =
                    if (adWidth > 655) Math.round(adWidth / 728.0f * 90.0f)
                    else if (adWidth > 632) 81
                    else if (adWidth > 526) Math.round(adWidth / 468.0f * 60.0f)
                    else if (adWidth > 432) 68
                    else Math.round(adWidth / 320.0f * 50.0f)
                // E.g. width 392: 392 / 320 * 50 = 61.25, rounded to 61. It is within the cap and
                // above the 50 dp floor, so the size is 392x61.
                AdSize(adWidth, Math.max(Math.min(idealHeight, topLimit), 50))
            }
            // Set on the invalid size too.
            adHeight.adaptive = true
            return adHeight
        }

        fun setSystemBarsBlack(context: Activity) {
            // Only affects devices below API 23.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                context.window.statusBarColor = Color.BLACK
                context.window.navigationBarColor = Color.BLACK
            }
        }

        fun isDarkTheme(context: Context): Boolean {
            val prefs = context.getSharedPreferences("sp_theme", Context.MODE_PRIVATE)
            return prefs.getBoolean("is_dark", false)
        }

        fun isSystemDarkMode(context: Context): Boolean {
            val adSize = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            return when (adSize) {
                Configuration.UI_MODE_NIGHT_NO -> false
                Configuration.UI_MODE_NIGHT_YES -> true
                else -> null
            }!!
        }

        fun isPremium(context: Activity): Boolean {
            val prefs = context.getSharedPreferences("sp_premium_status", Context.MODE_PRIVATE)
            return prefs.getBoolean("is_premium", false)
        }

        fun showMyAd(context: Activity, adContainer: FrameLayout) {
            val myAdView = View.inflate(context, R.layout.view_my_ad, null)
            val myAdLayout: ConstraintLayout = myAdView.findViewById(R.id.view_my_ad_layout)
            val myAdCta: Chip = myAdView.findViewById(R.id.view_my_ad_cta)
            val myAdClose: ImageView = myAdView.findViewById(R.id.view_my_ad_close)
            // The house banner takes the same pixel height as the adaptive banner would.
            myAdLayout.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                computeAdSize(context, adContainer).getHeightInPixels(context)
            )
            adContainer.addView(myAdView)
            val myAdUrl = context.getString(R.string.my_ad_url)
            myAdLayout.setOnClickListener(AdUrlClickListener(context, myAdUrl, 0))
            myAdCta.setOnClickListener(AdUrlClickListener(context, myAdUrl, 1))
            myAdClose.setOnClickListener(com.google.android.material.datepicker.l_2(5, context))
        }

        fun hideIfPremium(context: Activity, adView: ImageView) {
            adView.visibility = if (isPremium(context)) View.VISIBLE else View.GONE
        }

        /**
         * Only the first caller performs initialization. Callers arriving while it runs just add
         * their callback; callers after it finished get listeners notified at once.
         */
        fun initMobileAds(context: Activity) {
            val initCallback = InitCallback()
            val lock = MobileAdsManager.getInstance()
            synchronized(lock.lock) {
                if (lock.initializing) {
                    (lock.listeners as ArrayList<Any>).add(initCallback)
                    return
                }
                if (lock.initialized) {
                    lock.notifyListeners()
                    return
                }
                lock.initializing = true
                (lock.listeners as ArrayList<Any>).add(initCallback)
            }
            // Initialization work holds a separate lock, so callback registration is not blocked
            // by it.
            synchronized(lock.initLock) {
                try {
                    lock.setUp(context)
                    (lock.remote as RemoteManager).setInitListener(InitListener(lock))
                    (lock.remote as RemoteManager).setAdSettings(xn())
                    val requestConfig = lock.requestConfig as RequestConfiguration
                    // The configuration is sent only when child-directed or under-age-of-consent
                    // differs from -1. A RemoteException is logged and initialization continues.
                    if (requestConfig.childDirectedTreatment != -1 || requestConfig.underAgeOfConsent != -1) {
                        try {
                            (lock.remote as RemoteManager).setRequestConfigurationParcel(
                                RequestConfigParcel(requestConfig)
                            )
                        } catch (e: RemoteException) {
                            AdLogger.warn("Unable to set request configuration parcel.", e)
                        }
                    }
                } catch (e: RemoteException) {
                    AdLogger.error("MobileAdsSettingManager initialization failed", e)
                }
                eh.a(context)
                // Flags decide whether initialization moves to a background executor. Otherwise it
                // runs on the calling thread.
                if ((gi.a.m() as Boolean)) {
                    if ((AdFlags.instance.store.get(eh.J9) as Boolean)) {
                        AdLogger.info("Initializing on bg thread")
                        pu.a.execute(InitRunnable(lock, context, 0))
                        return
                    }
                }
                if ((gi.b.m() as Boolean)) {
                    if ((AdFlags.instance.store.get(eh.J9) as Boolean)) {
                        pu.b.execute(InitRunnable(lock, context, 1))
                        return
                    }
                }
                AdLogger.info("Initializing on calling thread")
                lock.initializeOnCallingThread(context)
            }
        }

        fun loadBannerAd(context: Activity, adContainer: FrameLayout) {
            AppGlobals.primaryAd = AdViewImpl(context).apply {
                setAdUnitId("YOUR_BANNER_AD_UNIT_ID")
            }
            AppGlobals.primaryAd?.setAdSize(computeAdSize(context, adContainer))
            AppGlobals.primaryAd?.loadAd(AppGlobals.adRequest)
            // The counters rise per load request, whether or not an ad is served.
            AppGlobals.bannerLoadCount++
            AppGlobals.primaryAd?.setAdListener(com.google.ads.mediation.e_2(adContainer, context, 2))
        }

        fun loadSmallBannerAd(context: Activity) {
            val adView: BaseAdView = AdViewImpl(context)
            adView.setAdUnitId("YOUR_SMALL_BANNER_AD_UNIT_ID")
            // A fixed 300x50 size, unlike the adaptive size used for the main banner.
            adView.setAdSize(AdSize(300, 50))
            adView.loadAd(AppGlobals.adRequest)
            AppGlobals.smallBannerLoadCount++
            adView.setAdListener(com.google.ads.mediation.e_2(adView, context, 3))
        }

        fun showRewardedAd(activity: AdError) {
            val rewardedAd = AppGlobals.rewardedAd
            if (rewardedAd != null) {
                rewardedAd.show(activity)
            } else {
                val primaryAd = AppGlobals.primaryAd
            }
        }

        fun loadRewardedAd(context: Activity) {
            RewardedAd.load(
                context, "YOUR_FULLSCREEN_AD_UNIT_ID", AppGlobals.adRequest, InterstitialLoadCallback(
                    context
                )
            )
            AppGlobals.rewardedLoadCount++
        }

        fun isMainThread(): Boolean {
            return Looper.myLooper() == Looper.getMainLooper()
        }

        fun destroyAds() {
            // Either ad may be null; null ones are skipped.
            AppGlobals.primaryAd?.destroy()
            AppGlobals.secondaryAd?.destroy()
        }

        fun pauseAds() {
            AppGlobals.primaryAd?.pause()
            AppGlobals.secondaryAd?.pause()
        }

        fun resumeAds() {
            AppGlobals.primaryAd?.resume()
            AppGlobals.secondaryAd?.resume()
        }
    }

}
