package app.quran.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that empties the container (the dialog's banner-ad frame) and then dismisses the
 * dialog, for the dialogs that show the shared small banner. Only kind 3 also checks the container
 * for null.
 */
public final class BannerDialogDismissListener implements View.OnClickListener {
    public final int kind;

    public final AlertDialog dialog;
    public final FrameLayout container;

    @Override
    public void onClick(final View view) {
        // In every branch the container is cleared before the dialog is dismissed. Only the null
        // checks differ.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.container.removeAllViews();
                this.dialog.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.container.removeAllViews();
                this.dialog.dismiss();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.container.removeAllViews();
                this.dialog.dismiss();
                return;
            case 3:
                {
                    // Only kind 3 checks the container for null. The other kinds check just the
                    // dialog.
                    Intrinsics.checkNotNullParameter(this.container, "$adLayout");
                    Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                    this.container.removeAllViews();
                    this.dialog.dismiss();
                    return;
                }
            case 4:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.container.removeAllViews();
                this.dialog.dismiss();
                return;
            case 5:
                {
                    Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                    this.container.removeAllViews();
                    this.dialog.dismiss();
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                    this.container.removeAllViews();
                    this.dialog.dismiss();
                    return;
                }
        }
    }
    
    /**
     * The order is container, then dialog, then kind. This is not the order the fields are
     * declared in.
     */
    public BannerDialogDismissListener(final FrameLayout container, final AlertDialog dialog, final int kind) {
        this.kind = kind;
        this.container = container;
        this.dialog = dialog;
    }
}
