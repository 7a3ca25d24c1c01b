package app.quran.ui;

import android.content.DialogInterface;

import com.jalrenor.alquran_indonesia.QuranMp3FavoriteActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * cancel() rather than dismiss() also fires any OnCancelListener set on the dialog.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int i2 = QuranMp3FavoriteActivity.INIT_MARKER;
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.cancel();
    }
}
