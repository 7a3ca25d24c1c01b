/*
 * Handles a pick from a list dialog on the reading screen. It empties the given container,
 * dismisses the dialog, scrolls the activity's RecyclerView to the picked position and, 100 ms
 * later, posts a QuranReadUpdateTask built from the list data, that position and the constant 2
 * onto the same view. If the activity's recyclerView is unset, either access throws
 * UninitializedPropertyAccessException.
 */
package app.quran.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrenor.alquran_indonesia.QuranReadActivity;

import java.util.ArrayList;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ItemSelectListener implements AdapterView.OnItemClickListener {
    public final FrameLayout container;
    public final AlertDialog dialog;
    public final QuranReadActivity activity;
    public final ArrayList listData;

    public ItemSelectListener(FrameLayout frameLayout, AlertDialog listDialog, QuranReadActivity activity, ArrayList arrayList) {
        this.container = frameLayout;
        this.dialog = listDialog;
        this.activity = activity;
        this.listData = arrayList;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        AppCompatDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        QuranReadActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ArrayList listData = this.listData;
        Intrinsics.checkNotNullParameter(listData, "$listData");
        // The container is emptied before dismiss is called.
        this.container.removeAllViews();
        dialog.dismiss();
        RecyclerView recyclerView = activity.recyclerView;
        if (recyclerView != null) {
            // The position from the dialog is used directly on the RecyclerView and in listData, so
            // both must share the same ordering.
            recyclerView.scrollToPosition(position);
            RecyclerView recyclerView2 = activity.recyclerView;
            if (recyclerView2 != null) {
                // The task runs on the UI thread 100 ms after the scroll request, not in the same
                // step as it.
                recyclerView2.postDelayed(new QuranReadUpdateTask(activity, listData, position, 2), 100L);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
    }
}
