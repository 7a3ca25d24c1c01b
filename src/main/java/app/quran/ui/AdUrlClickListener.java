/*
 * Click handler that opens adUrl in whatever app the system picks for an ACTION_VIEW intent.
 */
package app.quran.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class AdUrlClickListener implements View.OnClickListener {
  public final int kind;

  public final Activity context;

  public final String adUrl;

  public AdUrlClickListener(Activity context, String adUrl, int kind) {
    this.kind = kind;
    this.context = context;
    this.adUrl = adUrl;
  }

  @Override
  public final void onClick(View view) {
    // Every kind runs the same steps: null checks on context and adUrl, then ACTION_VIEW on the
    // parsed URL. startActivity throws ActivityNotFoundException when no installed app handles the
    // URI, and nothing here catches it.
    switch (kind) {
      case 0:
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adUrl, "$adUrl");
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adUrl)));
        return;
      default:
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adUrl, "$adUrl");
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adUrl)));
        return;
    }
  }
}
