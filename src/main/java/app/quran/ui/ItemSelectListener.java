package app.quran.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrenor.alquran_indonesia.QuranReadActivity;

import java.util.ArrayList;

import dialogs.BaseDialog;
import dialogs.ListDialog;
import runtime.NullChecks;

/**
 * Handles a pick in the jump list: clears the container, dismisses the dialog, then hands position
 * i to the RecyclerView and the update task.
 */
public final class ItemSelectListener implements AdapterView.OnItemClickListener {
    public final FrameLayout container;
    public final ListDialog dialog;
    public final QuranReadActivity activity;
    public final ArrayList listData;

    public ItemSelectListener(FrameLayout frameLayout, ListDialog listDialog, QuranReadActivity activity, ArrayList arrayList) {
        this.container = frameLayout;
        this.dialog = listDialog;
        this.activity = activity;
        this.listData = arrayList;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int i2 = QuranReadActivity.DEFAULT_INDEX;
        BaseDialog baseDialog = this.dialog;
        NullChecks.checkNotNullParameter(baseDialog, "$dialog");
        QuranReadActivity activity = this.activity;
        NullChecks.checkNotNullParameter(activity, "this$0");
        ArrayList arrayList = this.listData;
        NullChecks.checkNotNullParameter(arrayList, "$listData");
        // Cleared before dismiss, so the container is already empty when dismiss listeners run.
        this.container.removeAllViews();
        baseDialog.dismiss();
        RecyclerView recyclerView = activity.recyclerView;
        if (recyclerView != null) {
            // Position i from the dialog is used directly on the RecyclerView and in listData, so
            // both must share the same ordering.
            recyclerView.b0(i);
            RecyclerView recyclerView2 = activity.recyclerView;
            if (recyclerView2 != null) {
                // The update task runs on the UI thread 100 ms later, not within this click, with
                // mode 2, listData and the same position.
                recyclerView2.postDelayed(new QuranReadUpdateTask(activity, arrayList, i, 2), 100L);
            } else {
                NullChecks.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
            }
        } else {
            NullChecks.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
    }
}
