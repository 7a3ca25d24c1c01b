package app.quran.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import helpers.RateHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Button handler for a dialog hosted in container. Every kind first clears the container and
 * dismisses the dialog. Kind 0 then opens the subscription offer (RateHelper.openRating), and any
 * other kind opens this app's system settings page.
 */
public final class PermissionDialogListener implements View.OnClickListener {
  public final int kind;

  public final FrameLayout container;
  public final AlertDialog dialog;
  public final Activity context;

  public PermissionDialogListener(FrameLayout frameLayout, AlertDialog shownDialog, Activity activity, int kind) {
    this.kind = kind;
    container = frameLayout;
    dialog = shownDialog;
    context = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(context, "$context");
        container.removeAllViews();
        dialog.dismiss();
        RateHelper.openRating(context);
        return;
      default:
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(context, "$context");
        container.removeAllViews();
        dialog.dismiss();
        // A "package" URI holding this package name points the settings screen at this app's own
        // details page.
        Uri fromParts = Uri.fromParts("package", context.getPackageName(), null);
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(fromParts);
        context.startActivity(intent);
        return;
    }
  }
}
