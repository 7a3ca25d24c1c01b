/*
 * Runs one item of a bottom-sheet menu. It closes the sheet, then either starts a screen from the
 * fragment's host context or passes that context to RateHelper.rateApp. Each listener keeps a
 * fixed actionId that picks the branch on every click. Each branch reads the fragment's context
 * field and throws UninitializedPropertyAccessException when it is null, which leaves the sheet
 * closed with nothing opened.
 */
package app.quran.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jalrenor.alquran_indonesia.AboutActivity;
import com.jalrenor.alquran_indonesia.AsmaulhusnaActivity;
import com.jalrenor.alquran_indonesia.DoaActivity;
import com.jalrenor.alquran_indonesia.QuranMp3Activity;
import com.jalrenor.alquran_indonesia.SettingsActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import helpers.RateHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Menu sheet actions chosen by actionId: 0 Asmaulhusna, 1 settings, 2 MP3 player, 3 the
 * subscription offer ("remove ads"), 4 about. Any other value opens Doa. Every branch dismisses
 * the sheet first.
 */
public final class MenuItemClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor, so a listener always runs the same branch.
     */
    public final int actionId;
    /**
     * Kept so the click can close the sheet that holds the tapped item.
     */
    public final BottomSheetDialog sheetDialog;
    /**
     * Supplies both the context for each Intent and the startActivity call, so each new screen is
     * launched through the fragment.
     */
    public final QuranMainFragment fragment;

    /**
     * The argument order differs from the field order: the sheet, then the fragment, then the id.
     */
    public MenuItemClickListener(BottomSheetDialog sheetDialog, QuranMainFragment quranMainFragment, int actionId) {
        this.actionId = actionId;
        this.sheetDialog = sheetDialog;
        this.fragment = quranMainFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case first checks the sheet and fragment given to the constructor, and a null one
        // throws NullPointerException before anything else runs.
        switch (actionId) {
            case 0:
                Intrinsics.checkNotNullParameter(sheetDialog, "$sheetDialog");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The sheet is closed before the context check, so a missing context still closes
                // the sheet.
                sheetDialog.dismiss();
                FragmentActivity hostContext = fragment.context;
                if (hostContext != null) {
                    Intent intent = new Intent(hostContext, AsmaulhusnaActivity.class);
                    // CLEAR_TOP reuses an instance already in the back stack by finishing
                    // everything above it, so repeated menu taps do not pile up copies.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Launching through the fragment needs it to be attached to its host, and
                    // Fragment.startActivity throws IllegalStateException otherwise.
                    fragment.startActivity(intent);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            case 1:
                Intrinsics.checkNotNullParameter(sheetDialog, "$sheetDialog");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                sheetDialog.dismiss();
                FragmentActivity hostContext2 = fragment.context;
                if (hostContext2 != null) {
                    Intent intent2 = new Intent(hostContext2, SettingsActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    fragment.startActivity(intent2);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            case 2:
                Intrinsics.checkNotNullParameter(sheetDialog, "$sheetDialog");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                sheetDialog.dismiss();
                FragmentActivity hostContext3 = fragment.context;
                if (hostContext3 != null) {
                    Intent intent3 = new Intent(hostContext3, QuranMp3Activity.class);
                    intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    fragment.startActivity(intent3);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            case 3:
                Intrinsics.checkNotNullParameter(sheetDialog, "$sheetDialog");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                sheetDialog.dismiss();
                FragmentActivity hostContext4 = fragment.context;
                if (hostContext4 != null) {
                    // The subscription sheet starts no activity; RateHelper gets the host context.
                    RateHelper.rateApp(hostContext4);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            case 4:
                Intrinsics.checkNotNullParameter(sheetDialog, "$sheetDialog");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                sheetDialog.dismiss();
                FragmentActivity hostContext5 = fragment.context;
                if (hostContext5 != null) {
                    Intent intent4 = new Intent(hostContext5, AboutActivity.class);
                    intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    fragment.startActivity(intent4);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            // Reached for every actionId outside 0 to 4, negative values included, so an
            // unexpected id opens Doa and does not fail.
            default:
                Intrinsics.checkNotNullParameter(sheetDialog, "$sheetDialog");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                sheetDialog.dismiss();
                FragmentActivity hostContext6 = fragment.context;
                if (hostContext6 != null) {
                    Intent intent5 = new Intent(hostContext6, DoaActivity.class);
                    intent5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    fragment.startActivity(intent5);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
        }
    }
}
