/*
 * Fills a RecyclerView with a list of names. Each list item is a HashMap holding "number",
 * "arabic", "latin" and "translation", and each row is inflated from asmaulhusna_item and bound
 * through NameViewHolder. The list given to the constructor is kept, not copied, so both the row
 * count and the row content follow that list.
 */
package app.quran.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrenor.alquran_indonesia.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class AsmaulHusnaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A raw ArrayList whose elements are cast to HashMap when bound; an element of any other type
     * throws ClassCastException in onBindViewHolder.
     */
    public final ArrayList items;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NameViewHolder nameViewHolder = (NameViewHolder) holder;
        // "number" is cast to String, and a period is added: "7" shows as "7.". The other three
        // fields go through String.valueOf, so a missing key shows the text "null" instead of
        // throwing.
        String number = (String) ((HashMap) items.get(position)).get("number") + '.';
        String arabic = String.valueOf(((HashMap) items.get(position)).get("arabic"));
        String latin = String.valueOf(((HashMap) items.get(position)).get("latin"));
        String translation = String.valueOf(((HashMap) items.get(position)).get("translation"));
        nameViewHolder.numberText.setText(number);
        nameViewHolder.arabicText.setText(arabic);
        nameViewHolder.latinText.setText(latin);
        nameViewHolder.translationText.setText(translation);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.asmaulhusna_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026           parent, false)");
        return new NameViewHolder(view);
    }

    public AsmaulHusnaAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
