package app.quran.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.jalrenor.alquran_indonesia.QuranMp3Activity;
import com.jalrenor.alquran_indonesia.QuranMp3TrackActivity;
import com.jalrenor.alquran_indonesia.QuranReadActivity;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that empties the container (the dialog's banner-ad frame) and then dismisses the
 * dialog, for the dialogs that show the shared small banner. kind picks which activity class is
 * initialized first: 3, 5, and every value above 5 do this, while 0, 1, 2 and 4 do not.
 */
public final class BannerDialogDismissListener implements View.OnClickListener {
    public final int kind;

    public final AlertDialog dialog;
    public final FrameLayout container;

    @Override
    public void onClick(final View view) {
        // In every branch the container is cleared before the dialog is dismissed. Only the class
        // initialized and the null checks differ.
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
                    // reading the static field makes sure the activity class is initialized
                    int initMarker = QuranMp3Activity.INIT_MARKER;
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
                    int initMarker = QuranMp3TrackActivity.INIT_MARKER;
                    Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                    this.container.removeAllViews();
                    this.dialog.dismiss();
                    return;
                }
            default:
                {
                    int initMarker = QuranReadActivity.INIT_MARKER;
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
