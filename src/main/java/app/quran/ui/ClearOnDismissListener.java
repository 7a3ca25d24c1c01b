/*
 * Empties the given FrameLayout each time the dialog this listener is attached to is dismissed,
 * however it is dismissed, so views added for that dialog go away.
 */
package app.quran.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

public final class ClearOnDismissListener implements DialogInterface.OnDismissListener {
    public final FrameLayout container;

    public ClearOnDismissListener(FrameLayout frameLayout) {
        this.container = frameLayout;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.container.removeAllViews();
    }
}
