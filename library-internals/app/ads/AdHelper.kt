// Library internals the obfuscator merged into AdHelper; kept out of the build.
import admob.RequestConfiguration
import app.download.AdLifecycleListener
import com.google.android.gms.internal.ads.eh
import com.google.android.gms.internal.ads.gi
import com.google.android.gms.internal.ads.ky0
import com.google.android.gms.internal.ads.pu
import com.google.android.gms.internal.ads.ru
import com.google.android.gms.internal.ads.xn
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

            val sdkConfig: ky0 = ru.b

        /**
         * Only the first caller performs initialization. Callers arriving while it runs just add
         * their callback; callers after it finished get listeners notified at once.
         */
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
