/*
 * Handles taps on settings entries, with the action fixed at construction. Actions 0 and 1 open
 * SettingsMenuActivity with a localized title and a document file name. Action 2 shares a message
 * with the app's store link through the system chooser. Every other value opens the store URL from
 * resources.
 */
package app.quran.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalrenor.alquran_indonesia.R;
import com.jalrenor.alquran_indonesia.SettingsMenuActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final Activity activity;

    public SettingsClickListener(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Context context = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "this$0");
                Intent intent = new Intent(context, SettingsMenuActivity.class);
                intent.putExtra("title", context.getString(R.string.settings_menu_general_option_privacy_policy));
                // Both document branches pass the same two extra keys, "title" and "file_name";
                // only their values differ.
                intent.putExtra("file_name", "zz_privacy_policy");
                // With CLEAR_TOP, if a SettingsMenuActivity already sits in the task, the
                // activities above it are finished, so repeated taps don't stack copies.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(context, "this$0");
                Intent termsIntent = new Intent(context, SettingsMenuActivity.class);
                termsIntent.putExtra("title", context.getString(R.string.settings_menu_general_option_terms_of_use));
                termsIntent.putExtra("file_name", "zz_terms_of_use");
                termsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(termsIntent);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(context, "this$0");
                // The message, app name and store URL are joined by single spaces into one
                // plain-text line.
                String shareText = context.getString(R.string.setting_share_app_message) + " " + context.getString(R.string.app_name) + " " + context.getString(R.string.app_url_playstore);
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                shareIntent.setType("text/plain");
                // A null title leaves the chooser with the system's default heading; it lists
                // every app that accepts text/plain.
                context.startActivity(Intent.createChooser(shareIntent, null));
                return;
            default:
                Intrinsics.checkNotNullParameter(context, "this$0");
                String storeUrl = context.getString(R.string.app_url_playstore);
                Intrinsics.checkNotNullExpressionValue(storeUrl, "getString(R.string.app_url_playstore)");
                // An implicit VIEW intent on the store URL, so the installed store app or a
                // browser opens it.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)));
                return;
        }
    }
}
