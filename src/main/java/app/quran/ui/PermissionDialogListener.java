package app.quran.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import helpers.RateHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Button handler for a dialog hosted in container. Every kind first clears the container and
 * dismisses the dialog. Kind 0 then opens the rating flow, and any other kind opens this app's
 * system settings page.
 */
public final class PermissionDialogListener implements View.OnClickListener {
  public final int kind;

  public final FrameLayout container;
  public final AlertDialog dialog;
  public final Activity context;

  public PermissionDialogListener(FrameLayout frameLayout, AlertDialog shownDialog, Activity activity, int i) {
    kind = i;
    container = frameLayout;
    dialog = shownDialog;
    context = activity;
  }

  @Override
  public final void onClick(View view) {
    int i = kind;
    ViewGroup viewGroup = container;
    final Activity activity = context;
    final AppCompatDialog listDialog = dialog;
    switch (i) {
      case 0:
        Intrinsics.checkNotNullParameter(listDialog, "$dialog");
        Intrinsics.checkNotNullParameter(activity, "$context");
        viewGroup.removeAllViews();
        listDialog.dismiss();
        RateHelper.openRating(activity);
        return;
      default:
        Intrinsics.checkNotNullParameter(listDialog, "$dialog");
        Intrinsics.checkNotNullParameter(activity, "$context");
        viewGroup.removeAllViews();
        listDialog.dismiss();
        // A "package" URI holding this package name points the settings screen at this app's own
        // details page.
        Uri fromParts = Uri.fromParts("package", activity.getPackageName(), null);
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(fromParts);
        activity.startActivity(intent);
        return;
    }
  }
}
