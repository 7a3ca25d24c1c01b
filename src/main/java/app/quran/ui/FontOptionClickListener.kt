/*
 * Saves three font settings from a bottom sheet to SharedPreferences when a button is clicked,
 * then closes the sheet. The first constructor takes Ref.IntRef holders and always uses type 1;
 * the second takes any Serializable holders with an explicit type. onClick branches on type. Type
 * 0 saves ints and then calls AdHelper.showRewardedAd. Type 1 saves ints only when
 * AdHelper.isPremium is true, and otherwise opens a premium dialog with a banner ad. Any other
 * type saves booleans and calls showRewardedAd. The holders' .element values are read at click
 * time, so any change made to them after construction is what gets stored.
 */
package app.quran.ui

import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.jalrenor.alquran_indonesia.QuranReadActivity
import com.jalrenor.alquran_indonesia.R
import app.ads.AdHelper
import java.io.Serializable
import kotlin.jvm.internal.Ref

class FontOptionClickListener : View.OnClickListener {
    private val sharedPrefs: SharedPreferences
    /**
     * Typed as Serializable so that one field can carry either a Ref.IntRef or a Ref.BooleanRef;
     * onClick casts it to match type, and a holder of the other kind throws ClassCastException
     * there.
     */
    private val arabicValue: Serializable
    private val latinValue: Serializable
    private val translationValue: Serializable
    private val bottomSheet: BottomSheetDialog
    private val activity: QuranReadActivity
    private val type: Int

    /**
     * Fixes type at 1, so a click made through this constructor always goes through the premium
     * check before anything is saved.
     */
    constructor(activity: QuranReadActivity, pref: SharedPreferences, arab: Ref.IntRef, latin: Ref.IntRef,
        trans: Ref.IntRef, bottomSheet: BottomSheetDialog
    ) {
        this.sharedPrefs = pref
        this.arabicValue = arab
        this.latinValue = latin
        this.translationValue = trans
        this.bottomSheet = bottomSheet
        this.activity = activity
        this.type = 1
    }

    constructor(sharedPrefs: SharedPreferences, arabicValue: Serializable, latinValue: Serializable,
        translationValue: Serializable, bottomSheet: BottomSheetDialog, activity: QuranReadActivity, type: Int
    ) {
        this.sharedPrefs = sharedPrefs
        this.arabicValue = arabicValue
        this.latinValue = latinValue
        this.translationValue = translationValue
        this.bottomSheet = bottomSheet
        this.activity = activity
        this.type = type
    }


    override fun onClick(view: View?) {
        when (this.type) {
            0 -> {
                // These bare casts throw if a holder is not an IntRef and otherwise smart-cast it,
                // which lets the edit block below read .element as Int.
                arabicValue as Ref.IntRef
                latinValue as Ref.IntRef
                translationValue as Ref.IntRef
                // The core-ktx edit block applies all three puts in one editor, asynchronously
                // because commit defaults to false, before the sheet is dismissed.
                sharedPrefs.edit {
                    putInt("arabic", arabicValue.element)
                    putInt("latin", latinValue.element)
                    putInt("translation", translationValue.element)
                }
                bottomSheet.dismiss()
                AdHelper.showRewardedAd(activity)
            }
            1 -> {
                arabicValue as Ref.IntRef
                latinValue as Ref.IntRef
                translationValue as Ref.IntRef
                // Premium users have their values saved directly with no ad; everyone else gets
                // the dialog below and nothing is written to preferences in this branch.
                if(AdHelper.isPremium(activity)) {
                    sharedPrefs.edit {
                        putInt("arabic", arabicValue.element)
                        putInt("latin", latinValue.element)
                        putInt("translation", translationValue.element)
                    }
                    bottomSheet.dismiss()
                } else {
                    val mItemView: View = View.inflate(activity, R.layout.view_dialog_general, null)
                    val mTitleTv: MaterialTextView = mItemView.findViewById(R.id.dialog_title)
                    val mMsgTv: MaterialTextView = mItemView.findViewById(R.id.dialog_message)
                    mTitleTv.text = activity.getString(R.string.premium_feature_title)
                    mMsgTv.text = activity.getString(R.string.premium_feature_font_color_message)
                    val bannerAdContainer: FrameLayout = mItemView.findViewById(R.id.dialog_banner_ad)

                    // AppGlobals.secondaryAd is one global view, and a View can have only one
                    // parent. It is detached from any earlier parent first, because addView throws
                    // IllegalStateException on a view that already has one.
                    if (AppGlobals.secondaryAd != null) {
                        if (AppGlobals.secondaryAd!!.parent != null) {
                            (AppGlobals.secondaryAd!!.parent as ViewGroup).removeView(
                                AppGlobals.secondaryAd
                            )
                        }
                        bannerAdContainer.addView(AppGlobals.secondaryAd)
                    }
                    // setCancelable(false) stops back presses and outside taps from closing the
                    // dialog, which leaves its two buttons as the way out.
                    val alert: AlertDialog = MaterialAlertDialogBuilder(activity)
                        .setView(mItemView)
                        .setCancelable(false)
                        .create()
                    alert.show()
                    val mPositiveBtn: MaterialButton = mItemView.findViewById(R.id.dialog_btn_positive)
                    val mNegativeBtn: MaterialButton = mItemView.findViewById(R.id.dialog_btn_negative)
                    mPositiveBtn.text = activity.getString(R.string.btn_yes)
                    mNegativeBtn.text = activity.getString(R.string.btn_no)
                    // The positive listener gets the banner container, the dialog and the
                    // activity; the negative one gets the container, the dialog and the constant 6
                    // instead of the activity.
                    mPositiveBtn.setOnClickListener(
                        DialogButtonListener(bannerAdContainer, alert, activity)
                    )
                    mNegativeBtn.setOnClickListener(BannerDialogDismissListener(bannerAdContainer, alert, 6))
                }

            }
            else -> {
                // Boolean variant: the same three keys are written as booleans here, so these
                // holders must be BooleanRef or the casts throw.
                arabicValue as Ref.BooleanRef
                latinValue as Ref.BooleanRef
                translationValue as Ref.BooleanRef
                sharedPrefs.edit {
                    putBoolean("arabic", arabicValue.element)
                    putBoolean("latin", latinValue.element)
                    putBoolean("translation", translationValue.element)
                }
                bottomSheet.dismiss()
                AdHelper.showRewardedAd(activity)
            }
        }
    }
}
