/*
 * Saves the reciter chosen in a dialog. The index in selectedQori picks matching entries from the
 * id and name lists, and these are written to SharedPreferences as qori_id and qori_name. It then
 * empties the ad layout, closes the dialog and shows a toast with the saved name.
 */
package app.quran.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.jalrenor.alquran_indonesia.QuranMp3Activity;

import java.util.ArrayList;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Ref;

public final class QoriSaveListener implements View.OnClickListener {

    public final QuranMp3Activity activity;
    public final SharedPreferences preferences;
    public final ArrayList qoriIdList;
    /**
     * Holds a Number index. qoriIdList and qoriNameList must be parallel and longer than that
     * index, or get throws IndexOutOfBoundsException.
     */
    public final Ref.ObjectRef<Object> selectedQori;
    public final ArrayList qoriNameList;
    public final FrameLayout adLayout;
    public final AlertDialog dialog;

    public QoriSaveListener(SharedPreferences preferences, ArrayList qoriIdList, Ref.ObjectRef<Object> selectedQori, ArrayList qoriNameList, FrameLayout adLayout, AlertDialog dialog, QuranMp3Activity activity) {
        this.preferences = preferences;
        this.qoriIdList = qoriIdList;
        this.selectedQori = selectedQori;
        this.qoriNameList = qoriNameList;
        this.adLayout = adLayout;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences.Editor editor = preferences.edit();
        Object selectedForId = selectedQori.element;
        editor.putString("qori_id", (String) qoriIdList.get(((Number) selectedForId).intValue()));
        Object selectedForName = selectedQori.element;
        editor.putString("qori_name", (String) qoriNameList.get(((Number) selectedForName).intValue()));
        // Both keys are saved together by one apply(), which writes to disk asynchronously and
        // reports no failure.
        editor.apply();
        adLayout.removeAllViews();
        dialog.dismiss();
        Object selectedForToast = selectedQori.element;
        Toast.makeText(activity, "Qori " + (String) qoriNameList.get(((Number) selectedForToast).intValue()) + " berhasil disimpan", Toast.LENGTH_SHORT).show();
    }
}
