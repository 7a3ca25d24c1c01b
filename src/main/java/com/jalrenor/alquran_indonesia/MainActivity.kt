/*
 * Sets up the app's tabbed main screen and starts its services in onCreate. It builds the toolbar
 * and a ViewPager2 whose tab titles come from a string array, and forwards intent extras to a
 * reader or audio activity. It also requests update info from the Play update manager, sets up
 * Firebase App Check with Play Integrity, handles the notification permission prompt and, unless
 * the user is premium, starts ads. A back callback moves the pager one page left or asks before
 * closing. updateListener is registered in onCreate and removed in onDestroy, and the ads follow
 * pause, resume and destroy.
 */
package com.jalrenor.alquran_indonesia

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import app.quran.ui.AppGlobals
import app.quran.ui.TabPagerAdapter
import app.quran.ui.UpdateDownloadedListener
import app.quran.ui.PermissionDialogListener
import app.quran.ui.BannerDialogDismissListener
import app.quran.ui.DialogClickListener

import app.ads.AdHelper

import com.google.android.play.core.appupdate.AppUpdateComponent
import com.google.android.play.core.appupdate.AppUpdateComponentHolder
import com.google.android.play.core.appupdate.AppUpdateContextModule
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.UpdateRequestTask
import com.google.android.play.core.appupdate.UpdateService

import bridge.LambdaBridge

import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView

import corecompat.AdsInitTask

import java.util.concurrent.Executors

import listeners.UpdateInfoCallback

import com.google.firebase.appcheck.FirebaseAppCheck

import com.google.firebase.FirebaseApp

import helpers.RateHelper

import com.google.firebase.appcheck.playintegrity.internal.PlayIntegrityAppCheckProvider

import com.google.android.play.core.tasks.TaskExecutors
import com.google.android.play.core.tasks.TaskSource

import updates.UpdateState

class MainActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate and passed to AdHelper.hideIfPremium in every onResume, which always
     * runs after onCreate.
     */
    lateinit var premiumLogo: ImageView
    /**
     * The back callback also reads this and steps it one page left while the current item is above
     * 0.
     */
    lateinit var viewPager: ViewPager2
    /** The install-state listener registered with the update manager, unregistered in onDestroy. */
    private val updateListener = UpdateDownloadedListener(this)
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)

        AdHelper.setSystemBarsBlack(this)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        // An empty title leaves the action bar's text blank.
        supportActionBar?.apply { setTitle("") }

        premiumLogo = findViewById(R.id.toolbar_premium_logo)

        val tabTitleArray: Array<String> = resources.getStringArray(R.array.main_tab_title)
        val adapter = TabPagerAdapter(this, tabTitleArray)
        viewPager = findViewById(R.id.main_view_pager)
        viewPager.adapter = adapter
        val tabLayout: TabLayout = findViewById(R.id.main_tab_layout)
        // Tabs are labelled by position, so the string array needs at least as many entries as the
        // adapter has pages, or the lookup goes out of range.
        val mediator = TabLayoutMediator(tabLayout, viewPager) { tab, position -> tab.text = tabTitleArray[position] }
        mediator.attach()

        // The target extra picks a screen to open on top; any other value, or none, opens nothing
        // more.
        when (intent.getStringExtra("target")) {
            "activity_quran" -> {
                val surahNumber: Int = intent.getIntExtra("surah_number", DEFAULT_INT)
                val ayatNumber: Int = intent.getIntExtra("ayat_number", DEFAULT_INT)
                // DEFAULT_INT is 0, so a missing surah opens nothing, while a missing ayat is
                // passed on as 0. Example: surah 2 with ayat 255 starts QuranReadActivity with key
                // SURAH and both numbers.
                if (surahNumber > 0) {
                    val quranActivity = Intent(this, QuranReadActivity::class.java)
                    quranActivity.putExtra("key", "SURAH")
                    quranActivity.putExtra("surah_number", surahNumber)
                    quranActivity.putExtra("ayat_number", ayatNumber)
                    // CLEAR_TOP makes an existing instance of the target come to the front, with
                    // the activities above it removed, instead of stacking a new copy.
                    quranActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(quranActivity)
                }
            }
            "activity_quran_mp3" -> {
                val nextTarget: String? = intent.getStringExtra("next_target")
                val surahNumber: Int = intent.getIntExtra("surah_number", DEFAULT_INT)
                // Unlike the reader branch, this one always starts, passing 0 for a missing surah
                // and a possibly null next_target.
                val quranMp3Activity = Intent(this, QuranMp3Activity::class.java)
                quranMp3Activity.putExtra("next_target", nextTarget)
                quranMp3Activity.putExtra("surah_number", surahNumber)
                quranMp3Activity.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(quranMp3Activity)
            }
        }

        // fetch update
        val updateComponent = synchronized(AppUpdateComponentHolder::class.java) {
            // Built lazily under the holder's class lock so all callers share one component; the
            // application context is preferred, falling back to this activity only when it is
            // null.
            if (AppUpdateComponentHolder.component == null) {
                val context: Context = applicationContext ?: this
                AppUpdateComponentHolder.component = AppUpdateComponent(AppUpdateContextModule(context))
            }
            AppUpdateComponentHolder.component
        }
        val updateManager = updateComponent.appUpdateManagerProvider.provide() as AppUpdateManager
        // Kept in UpdateState so onDestroy unregisters updateListener from this same manager.
        UpdateState.appUpdateManager = updateManager
        updateManager.registerListener(updateListener)
        val manager = UpdateState.appUpdateManager
        val updatePackageName = manager.context.packageName
        val service = manager.service
        val connection = service.connection
        // With no service connection, the result is a failed task; otherwise a request is posted
        // to the connection's handler and the task of its TaskSource is returned.
        val updateInfoTask = if (connection == null) {
            UpdateService.failedTask()
        } else {
            UpdateService.LOGGER.info("requestUpdateInfo(%s)", arrayOf<Any?>(updatePackageName))
            val source = TaskSource()
            val request = UpdateRequestTask(service, source, updatePackageName, source)
            connection.handler().post(UpdateRequestTask(connection, source, source, request, 2))
            source.task
        }
        // Success is delivered on the main thread to an UpdateInfoCallback made with 1 and this
        // activity; no failure listener is attached here.
        updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, LambdaBridge(UpdateInfoCallback(1, this)))

        // App Check is read through FirebaseApp.getInstance(), so the default app must be
        // initialized first.
        FirebaseApp.initializeApp(this)
        val appCheck = FirebaseApp.getInstance().get(FirebaseAppCheck::class.java)
        val collectionEnabled = appCheck.firebaseApp.isDataCollectionDefaultEnabled()
        appCheck.appCheckProvider = appCheck.firebaseApp.get(PlayIntegrityAppCheckProvider::class.java)
        // Token auto-refresh follows the app's default data-collection setting.
        appCheck.tokenRefreshManager.autoRefreshEnabled = collectionEnabled

        // check permission notification
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // ASK User Permission
            val sdkInt = Build.VERSION.SDK_INT
            val showRationale: Boolean =
                if (sdkInt >= Build.VERSION_CODES.TIRAMISU || !TextUtils.equals(
                        "android.permission.POST_NOTIFICATIONS",
                        "android.permission.POST_NOTIFICATIONS"
                    )
                ) {
                    if (sdkInt >= Build.VERSION_CODES.S_V2) {
                        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)
                    } else if (sdkInt == Build.VERSION_CODES.S) {
                        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)
                    } else if (sdkInt >= Build.VERSION_CODES.M) {
                        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)
                    } else {
                        false
                    }
                } else {
                    false
                }
            // When a rationale is due, first_req_perms_notification is stored as false, so later
            // runs without a rationale show the custom dialog instead of the system prompt.
            if (showRationale) {
                getSharedPreferences("sp_general", MODE_PRIVATE).edit()
                    .putBoolean("first_req_perms_notification", false).apply()
                if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                    // 500 is the request code that comes back with the result; the runtime prompt
                    // is requested only on API 33 and up.
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        500
                    )
                }
            } else {
                // Defaults to true, so before any rationale the system prompt is requested
                // directly; once the flag is false, the explanatory dialog below is shown.
                val firstRequestPermission = getSharedPreferences("sp_general", MODE_PRIVATE).getBoolean(
                    "first_req_perms_notification", true
                )
                if (firstRequestPermission) {
                    if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                            500
                        )
                    }
                } else {
                    val dialogView: View = View.inflate(this, R.layout.view_dialog_general, null)
                    val dialogTitle: MaterialTextView = dialogView.findViewById(R.id.dialog_title)
                    val dialogMessage: MaterialTextView = dialogView.findViewById(R.id.dialog_message)
                    val btnPositive: MaterialButton = dialogView.findViewById(R.id.dialog_btn_positive)
                    val btnNegative: MaterialButton = dialogView.findViewById(R.id.dialog_btn_negative)
                    dialogTitle.text = getString(R.string.message_request_notification_permission_title)
                    dialogMessage.text = getString(R.string.message_request_notification_permission_message)
                    btnPositive.text = getString(R.string.btn_allow)
                    btnNegative.text = getString(R.string.btn_no)

                    val bannerFrame: FrameLayout = dialogView.findViewById(R.id.dialog_banner_ad)
                    val secondaryAd = AppGlobals.secondaryAd
                    if (secondaryAd != null) {
                        // The shared ad view may still sit in another container, and a view can
                        // have only one parent, so it is detached before it moves into this frame.
                        if (secondaryAd.parent != null) {
                            val parent = AppGlobals.secondaryAd!!.parent
                            (parent as ViewGroup).removeView(AppGlobals.secondaryAd)
                        }
                        bannerFrame.addView(AppGlobals.secondaryAd)
                    }

                    val builder = MaterialAlertDialogBuilder(this)
                    builder.setView(dialogView)
                    // Cancel is disabled, so back presses and outside taps leave the dialog open
                    // and only its buttons act.
                    builder.setCancelable(false)
                    val alertDialog = builder.create()
                    alertDialog.show()

                    // Allow goes to PermissionDialogListener with 1, and no goes to
                    // BannerDialogDismissListener with 2; both receive the banner frame and the
                    // dialog.
                    btnPositive.setOnClickListener(PermissionDialogListener(bannerFrame, alertDialog, this, 1))
                    btnNegative.setOnClickListener(BannerDialogDismissListener(bannerFrame, alertDialog, 2))
                }
            }
        } else {
            Log.d("MYTEST: ", "Notification Granted")
        }

        /* --- Loading Ad --- */
        if (!AdHelper.isPremium(this)) {
            AdHelper.showMyAd(this, findViewById(R.id.banner_ad_layout))
            AdHelper.initMobileAds(this)
            AdHelper.loadBannerAd(this, findViewById(R.id.banner_ad_layout))
            AdHelper.loadSmallBannerAd(this)
            Executors.newSingleThreadExecutor().execute(AdsInitTask(this))
        }
        // Registered with this activity as lifecycle owner and enabled from the start, so it takes
        // back presses while the activity lives, unless a later enabled callback takes precedence.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val activity = this@MainActivity
                // Example: from page 1, a press shows page 0; a press on page 0 opens the close
                // confirmation.
                if (activity.viewPager.currentItem > 0) {
                    val pager = activity.viewPager
                    pager.currentItem = pager.currentItem - 1
                } else {
                    // Ask before closing the app
                    val dialogView: View = View.inflate(activity, R.layout.view_dialog_general, null)
                    val dialogTitle: MaterialTextView = dialogView.findViewById(R.id.dialog_title)
                    val dialogMessage: MaterialTextView = dialogView.findViewById(R.id.dialog_message)
                    val messageRes: Int
                    // The reviewed flag defaults to false, so users not yet marked as reviewed see
                    // the review variant of the title and message.
                    if (activity.getSharedPreferences("sp_reviewed", Context.MODE_PRIVATE).getBoolean("already_reviewed", false)) {
                        dialogTitle.text = activity.getString(R.string.main_dialog_close_app_title)
                        messageRes = R.string.main_dialog_close_app_message
                    } else {
                        dialogTitle.text = activity.getString(R.string.main_dialog_close_app_title_review)
                        messageRes = R.string.main_dialog_close_app_message_review
                    }
                    dialogMessage.text = activity.getString(messageRes)

                    val bannerFrame: FrameLayout = dialogView.findViewById(R.id.dialog_banner_ad)
                    val secondaryAd = AppGlobals.secondaryAd
                    if (secondaryAd != null) {
                        if (secondaryAd.parent != null) {
                            val parent = AppGlobals.secondaryAd!!.parent
                            (parent as ViewGroup).removeView(AppGlobals.secondaryAd)
                        }
                        bannerFrame.addView(AppGlobals.secondaryAd)
                    }

                    val builder = MaterialAlertDialogBuilder(activity)
                    builder.setView(dialogView)
                    builder.setCancelable(false)
                    val alertDialog = builder.create()
                    alertDialog.show()

                    val btnPositive: MaterialButton = dialogView.findViewById(R.id.dialog_btn_positive)
                    val btnNegative: MaterialButton = dialogView.findViewById(R.id.dialog_btn_negative)
                    btnPositive.text = activity.getString(R.string.btn_yes)
                    btnNegative.text = activity.getString(R.string.btn_no)
                    // The trailing 0 and 1 are what set the two listeners apart; both also get the
                    // banner frame and the dialog.
                    btnPositive.setOnClickListener(DialogClickListener(bannerFrame, alertDialog, activity, 0))
                    btnNegative.setOnClickListener(DialogClickListener(bannerFrame, alertDialog, activity, 1))
                }
            }
        })
    }

    public override fun onPause() {
        // Ads pause before the superclass call, while onResume resumes them after it.
        AdHelper.pauseAds()
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()

        AdHelper.resumeAds()
        // Runs on every resume, so the premium logo is checked again each time the screen returns.
        AdHelper.hideIfPremium(this, premiumLogo)
        RateHelper.refresh(this)
    }

    public override fun onDestroy() {
        AdHelper.destroyAds()
        RateHelper.release()
        val manager = UpdateState.appUpdateManager
        val listener = updateListener
        // Unregisters under the manager's lock from the manager stored in onCreate, so the
        // listener is not called once this activity is gone.
        synchronized(manager) {
            manager.listenerRegistry.unregister(listener)
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Default for missing integer extras; the surah check treats it as absent.
         */
        const val DEFAULT_INT = 0
    }
}
