package app.quran.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrenor.alquran_indonesia.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each item is a HashMap with the keys number, arabic, latin and translation. The row count is the
 * list size.
 */
public final class AsmaulHusnaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList items;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolderBase, int i) {
        NameViewHolder nameViewHolder = (NameViewHolder) recyclerViewHolderBase;
        ArrayList arrayList = this.items;
        // number is cast to String, so any other type throws ClassCastException, and a missing
        // value shows "null.". The other keys go through String.valueOf and show "null" when
        // absent.
        String str = (String) ((HashMap) arrayList.get(i)).get("number") + '.';
        String valueOf = String.valueOf(((HashMap) arrayList.get(i)).get("arabic"));
        String valueOf2 = String.valueOf(((HashMap) arrayList.get(i)).get("latin"));
        String valueOf3 = String.valueOf(((HashMap) arrayList.get(i)).get("translation"));
        nameViewHolder.numberText.setText(str);
        nameViewHolder.arabicText.setText(valueOf);
        nameViewHolder.latinText.setText(valueOf2);
        nameViewHolder.translationText.setText(valueOf3);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.asmaulhusna_item, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf\u2026           parent, false)");
        return new NameViewHolder(inflate);
    }

    public AsmaulHusnaAdapter(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
