/*
 * Dispatches back presses to registered callbacks and mirrors whether any callback is enabled into
 * the platform back-invocation API. addCallback attaches a lifecycle-bound cancellable to the
 * callback and recomputes the enabled state. updateEnabledCallbacks watches that boolean for a
 * change and, on API 33 and up, calls updateBackInvokedCallbackState, which registers or
 * unregisters onBackInvokedCallback with invokedDispatcher. onBackPressed picks the last callback
 * whose a flag is set and runs a branch chosen by its d field. With no such callback, it runs
 * fallbackOnBackPressed.
 */
package androidx.activity

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.fragment.app.g0_2
import androidx.fragment.app.o0_2
import app.quran.ui.AppGlobals
import app.quran.ui.DialogClickListener
import collect.ListDeque
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.jalrenor.alquran_indonesia.MainActivity
import com.jalrenor.alquran_indonesia.R
import dialogs.AlertDialogBuilder

/**
 * When no enabled callback is in onBackPressedCallbacks, back presses fall through to the runnable
 * fallbackOnBackPressed, if present.
 */
public class OnBackPressedDispatcher(
    @JvmField val fallbackOnBackPressed: Runnable?
) {
    /**
     * Order matters: onBackPressed takes the last entry whose a flag is true, and
     * updateEnabledCallbacks asks whether any entry has it set.
     */
    @JvmField val onBackPressedCallbacks = ListDeque<q_2>()

    /**
     * Built once in init, and only on API 33 and up; below that it stays null, which turns
     * updateBackInvokedCallbackState into a no-op.
     */
    @JvmField var onBackInvokedCallback: OnBackInvokedCallback? = null
    /**
     * Null until something assigns it; while it is null, registration is skipped even when
     * callbacks become enabled.
     */
    @JvmField var invokedDispatcher: OnBackInvokedDispatcher? = null
    @JvmField var inProgressCallback: q_2? = null
    /**
     * Keeps the platform dispatcher from getting the same callback registered twice, or
     * unregistered when it was never registered.
     */
    @JvmField var backInvokedCallbackRegistered = false

    /**
     * Result of the last updateEnabledCallbacks run, compared with the fresh value so platform
     * registration changes happen only on a transition.
     */
    @JvmField var hasEnabledCallbacks = false

    init {
        // API 34 and up builds the callback from four arguments, r_2 and s_2 each with 0 and 1;
        // API 33 builds it from a single s_2 with 2; earlier versions leave it null.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            onBackInvokedCallback = if (android.os.Build.VERSION.SDK_INT >= 34) {
                w_2.a.a(
                    r_2(this, 0),
                    r_2(this, 1),
                    s_2(this, 0),
                    s_2(this, 1)
                )
            } else {
                u.a.a(s_2(this, 2))
            }
        }
    }
    public fun addCallback(owner: androidx.lifecycle.r_2, onBackPressedCallback: g0_2) {
        val lifecycle = owner.i()
        // A destroyed owner never gets the cancellable, so nothing is linked and the enabled state
        // is not recomputed.
        if (lifecycle.u === androidx.lifecycle.m_2.DESTROYED) {
            return
        }

        // Links the callback to this dispatcher and the owner's lifecycle through a cancellable
        // stored in the callback's b collection.
        onBackPressedCallback.b.add(
            `OnBackPressedDispatcher$LifecycleOnBackPressedCancellable`(
                this,
                lifecycle,
                onBackPressedCallback
            )
        )
        // Recomputed right away, so platform registration follows the list as it stands after this
        // call.
        updateEnabledCallbacks()
        onBackPressedCallback.c = y_2(0, this)
    }
    public fun onBackPressed() {
        // The last enabled callback in onBackPressedCallbacks wins, so later registrations take priority.
        val enabledCallback = onBackPressedCallbacks.lastOrNull { it.a }
        inProgressCallback = null;
        if (enabledCallback != null) {
            val callback = enabledCallback as g0_2
            // d selects the handling: 0 casts e to o0_2 and drives it, and any other value treats
            // e as MainActivity.
            when (callback.d) {
                0 -> {
                    val fragmentManager = callback.e as o0_2
                    fragmentManager.x(true)
                    if (fragmentManager.h.a) {
                        fragmentManager.R()
                    } else {
                        fragmentManager.g.b()
                    }
                }
                else -> {
                    val activity = callback.e as MainActivity
                    // Example: on page 2 a press moves to page 1; only page 0 leads to the close
                    // dialog.
                    if (activity.viewPager.currentItem > 0) {
                        val pager = activity.viewPager
                        pager.currentItem = pager.currentItem - 1
                    } else {
                        // Ask before closing the app
                        val dialogView: View = View.inflate(activity, R.layout.view_dialog_general, null)
                        val dialogTitle: MaterialTextView = dialogView.findViewById(R.id.dialog_title)
                        val dialogMessage: MaterialTextView = dialogView.findViewById(R.id.dialog_message)
                        val messageRes: Int
                        // The reviewed flag defaults to false, so users not marked as reviewed get
                        // the review variants of the title and message.
                        if (activity.getSharedPreferences("sp_reviewed", 0).getBoolean("already_reviewed", false)) {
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
                            // A view can have only one parent, so the shared ad is detached from
                            // its previous container before it is added to this dialog's frame.
                            if (secondaryAd.parent != null) {
                                val parent = AppGlobals.secondaryAd!!.parent
                                (parent as ViewGroup).removeView(AppGlobals.secondaryAd)
                            }
                            bannerFrame.addView(AppGlobals.secondaryAd)
                        }

                        val builder = AlertDialogBuilder(activity)
                        val params = builder.params
                        params.view = dialogView
                        // With cancel disabled, a back press or an outside tap does not close the
                        // dialog, which leaves the two buttons.
                        params.cancelable = false
                        val alertDialog = builder.create()
                        alertDialog.show()

                        val btnPositive: MaterialButton = dialogView.findViewById(R.id.dialog_btn_positive)
                        val btnNegative: MaterialButton = dialogView.findViewById(R.id.dialog_btn_negative)
                        btnPositive.text = activity.getString(R.string.btn_yes)
                        btnNegative.text = activity.getString(R.string.btn_no)
                        // Both buttons use DialogClickListener with the same frame, dialog and
                        // activity; only the trailing 0 or 1 sets them apart.
                        btnPositive.setOnClickListener(DialogClickListener(bannerFrame, alertDialog, activity, 0))
                        btnNegative.setOnClickListener(DialogClickListener(bannerFrame, alertDialog, activity, 1))
                    }
                }
            }
            // Returning here keeps the fallback from also running once a callback has taken the
            // press.
            return
        }
        // Reached only when no callback has a set; if the fallback is null as well, the press does
        // nothing.
        fallbackOnBackPressed?.run()
    }
    public fun updateEnabledCallbacks() {
        val previous = hasEnabledCallbacks
        // Example: with flags false and true, enabled becomes true; if previous was false, the
        // platform callback is registered.
        val enabled = onBackPressedCallbacks.any { it.a }
        hasEnabledCallbacks = enabled
        if (enabled != previous) {
            // Below API 33, only the boolean is kept and nothing is registered with the platform.
            if (android.os.Build.VERSION.SDK_INT >= 33) {
                updateBackInvokedCallbackState(enabled)
            }
        }
    }

    /**
     * Does nothing until both dispatcher invokedDispatcher and callback onBackInvokedCallback exist;
     * backInvokedCallbackRegistered keeps register and unregister
     * from being repeated.
     */
    public fun updateBackInvokedCallbackState(shouldBeRegistered: Boolean) {
        val dispatcher = invokedDispatcher
        if (dispatcher != null) {
            val callback = onBackInvokedCallback
            if (callback != null) {
                val api = u.a
                if (shouldBeRegistered && !backInvokedCallbackRegistered) {
                    api.b(dispatcher, 0, callback)
                    backInvokedCallbackRegistered = true
                } else if (!shouldBeRegistered && backInvokedCallbackRegistered) {
                    api.c(dispatcher, callback)
                    backInvokedCallbackRegistered = false
                }
            }
        }
    }
}
