/*
 * Turns a click on the about screen into one of four actions, picked by the integer given at
 * construction. Action 0 reads the purchase record from the "sp_premium_status" preferences and
 * shows it as a plain-text report in a dialog with one button. Action 1 opens the store's
 * subscription page in a browser or store app. Action 2 hands off to RateHelper.openRating. Any
 * other value opens the open-source licenses list.
 */
package app.quran.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textview.MaterialTextView;
import com.jalrenor.alquran_indonesia.AboutActivity;
import com.jalrenor.alquran_indonesia.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import helpers.RateHelper;
import kotlin.jvm.internal.Intrinsics;

public final class AboutClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Only 0, 1 and 2 have their own branches, so every other
     * value, negative ones included, opens the licenses screen.
     */
    public final int action;
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AboutActivity aboutActivity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
                // Mode 0 is MODE_PRIVATE. Every read below has a fallback: "null" for strings, 0
                // for the time and false for the flags. The dialog still opens, with those
                // fallbacks, when no purchase has been saved.
                SharedPreferences sharedPreferences = aboutActivity.getSharedPreferences("sp_premium_status", 0);
                String string = sharedPreferences.getString("productId", "null");
                if (string != null) {
                    // Only the four known product IDs are turned into a label made from a count
                    // and a localized unit, so "premium_three_month" becomes "Premium 3 " plus the
                    // month string. Any other ID, including the "null" fallback, is shown as
                    // stored.
                    switch (string) {
                        case "premium_twelve_month":
                            string = "Premium 1 " + aboutActivity.getString(R.string.year);
                            break;
                        case "premium_six_month":
                            string = "Premium 6 " + aboutActivity.getString(R.string.month);
                            break;
                        case "premium_three_month":
                            string = "Premium 3 " + aboutActivity.getString(R.string.month);
                            break;
                        case "premium_one_month":
                            string = "Premium 1 " + aboutActivity.getString(R.string.month);
                            break;
                        default:
                            break;
                    }
                }
                // The purchase time is taken as epoch milliseconds and formatted as day/month/year
                // with the device's default locale and time zone. The fallback of 0 prints the
                // epoch start rather than an empty field.
                String format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Long.valueOf(sharedPreferences.getLong("purchaseTime", 0)));
                String obj = format.toString();
                // The report is one string with a blank line between fields. The booleans print as
                // "true" or "false".
                StringBuilder sb = new StringBuilder().append("\nPRODUCT: ").append(string).append("\n\nORDER ID: ");
                sb.append(sharedPreferences.getString("orderId", "null"));
                sb.append("\n\nPURCHASE DATE: ");
                sb.append(obj);
                sb.append("\n\nAUTO RENEWING: ");
                sb.append(sharedPreferences.getBoolean("autoRenewing", false));
                sb.append("\n\nACKNOWLEDGED: ");
                sb.append(sharedPreferences.getBoolean("acknowledged", false));
                sb.append('\n');
                String details = sb.toString();
                View dialogView = View.inflate(aboutActivity, R.layout.view_dialog_general, null);
                TextView titleView = (MaterialTextView) dialogView.findViewById(R.id.dialog_title);
                TextView messageView = (MaterialTextView) dialogView.findViewById(R.id.dialog_message);
                MaterialButton okButton = (MaterialButton) dialogView.findViewById(R.id.dialog_btn_positive);
                ((MaterialButton) dialogView.findViewById(R.id.dialog_btn_negative)).setVisibility(View.GONE);
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(aboutActivity);
                alertDialogBuilder.setView(dialogView);
                // With cancelable off, neither the back button nor a tap outside closes the
                // dialog, so the OK listener below is the only way to dismiss it.
                alertDialogBuilder.setCancelable(false);
                Dialog dialog = alertDialogBuilder.create();
                dialog.show();
                // The texts are set after show(). That works because these views belong to the
                // layout the dialog is already showing.
                titleView.setText(aboutActivity.getString(R.string.about_subscription_detail_title));
                messageView.setText(details);
                okButton.setText(aboutActivity.getString(R.string.btn_ok));
                // The lambda captures the dialog created above, so each click listener closes only
                // its own dialog.
                okButton.setOnClickListener(v -> dialog.dismiss());
                return;
            case 1:
                Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
                // An implicit VIEW intent on a web URL, so the system chooses which installed app
                // opens the subscription page.
                aboutActivity.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse("https://play.google.com/store/account/subscriptions")));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
                RateHelper.openRating(aboutActivity);
                return;
            default:
                Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
                // Starts the license list activity from the Play services oss-licenses library as
                // a new screen on top of the about screen.
                aboutActivity.startActivity(new Intent(aboutActivity, OssLicensesMenuActivity.class));
                return;
        }
    }
}
