/*
 * Handles a button in a dialog shown by MainActivity, where the dialog's views sit in the given
 * container. Both modes empty the container and dismiss the dialog, then read the already_reviewed
 * flag in the sp_reviewed preferences. Mode 0 sets that flag and opens the store URL only while
 * the flag was false, and it finishes the activity in either case. Any other mode finishes the
 * activity only while the flag is still false.
 */
package app.quran.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalrenor.alquran_indonesia.MainActivity;
import com.jalrenor.alquran_indonesia.R;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {

    // 0 opens the store page when the app was not reviewed yet, then finishes
    public final int mode;

    public final FrameLayout container;

    public final AlertDialog dialog;

    public final MainActivity activity;

    public DialogClickListener(FrameLayout container, AlertDialog dialog, MainActivity context, int mode) {
        this.mode = mode;
        this.container = container;
        this.dialog = dialog;
        this.activity = context;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ViewGroup group = this.container;
        MainActivity activity = this.activity;
        AppCompatDialog dialog = this.dialog;
        switch (mode) {
            case 0: {
                int defaultInt = MainActivity.DEFAULT_INT;
                // These checks throw if the dialog or the activity is null, before any view or
                // preference is touched.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                group.removeAllViews();
                dialog.dismiss();
                // The flag is written before startActivity, so a later tap in mode 0 goes straight
                // to finish without opening the store again.
                if (!activity.getSharedPreferences("sp_reviewed", Context.MODE_PRIVATE).getBoolean("already_reviewed", false)) {
                    activity.getSharedPreferences("sp_reviewed", Context.MODE_PRIVATE).edit().putBoolean("already_reviewed", true)
                            .apply();
                    activity.startActivity(new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse(activity.getString(R.string.app_url_playstore))));
                }
                activity.finish();
                return;
            }
            default: {
                int defaultInt = MainActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                group.removeAllViews();
                dialog.dismiss();
                // Once the flag is true, this mode only closes the dialog and the activity stays
                // open.
                if (!activity.getSharedPreferences("sp_reviewed", Context.MODE_PRIVATE).getBoolean("already_reviewed", false)) {
                    activity.finish();
                }
                return;
            }
        }
    }
}
