/*
 * RecyclerView adapter with two layouts, chosen by the constructor used. Mode 0 binds numbered
 * text rows from two parallel lists, numbers and names. Mode 1 binds favorite surahs from a list
 * of surah numbers, looks their names up in QuranData and wires option and row clicks. In both
 * modes the item count is the size of numbers, and each mode inflates and binds its own holder
 * class.
 */
package app.quran.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrenor.alquran_indonesia.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ReadingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0: numbered text list, 1: favorite surah list
    public final int mode;

    // Holds the names list in mode 0 and the context in mode 1
    public final Object source;

    /**
     * Sets the row count in both modes. In mode 1 each entry is a 1-based surah number.
     */
    public final ArrayList numbers;

    public ReadingListAdapter(Context context, ArrayList listFavorite) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(context, "context");
        this.source = context;
        this.numbers = listFavorite;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int mode = this.mode;
        ArrayList numbers = this.numbers;
        switch (mode) {
            case 0:
                NumberedViewHolder numberedViewHolder = (NumberedViewHolder) holder;
                // names must be at least as long as numbers, since the same position indexes both
                // lists.
                Object number = numbers.get(position);
                Intrinsics.checkNotNullExpressionValue(number, "dataNumber[position]");
                String numberText = ((Number) number).intValue() + ". ";
                numberedViewHolder.numberView.setText(numberText);
                numberedViewHolder.nameView.setText((CharSequence) ((ArrayList) this.source).get(position));
                return;
            default:
                SurahViewHolder surahViewHolder = (SurahViewHolder) holder;
                // The row label counts from 1 by position, separate from the surah number.
                // Example: position 0 holding surah 36 shows 1., the name at index 35, and (Q.S.
                // 36).
                String rowNumberText = position + 1 + ". ";
                Object surahNameItem = QuranData.surahNamesEnglish.get(((Number) numbers.get(position)).intValue() - 1);
                Intrinsics.checkNotNullExpressionValue(surahNameItem, "MyAppData.LIST_SURAH_NAM\u2026listFavorite[position]-1]");
                String surahName = (String) surahNameItem;
                String surahNumberText = " (Q.S. " + ((Number) numbers.get(position)).intValue() + ")";
                surahViewHolder.numberText.setText(rowNumberText);
                surahViewHolder.nameText.setText(surahName);
                surahViewHolder.surahNumberText.setText(surahNumberText);
                // Listeners are set again on every bind, so recycled rows carry the current
                // position rather than the one they were first bound to.
                surahViewHolder.optionText.setOnClickListener(new QuranClickListener(this, surahViewHolder, position, 3));
                surahViewHolder.frameLayout.setOnClickListener(new ListItemClickListener(this, position, 1));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.doa_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(itemView, "from(parent.context).inf\u2026rent, false\n            )");
                return new NumberedViewHolder(itemView);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View itemView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.quran_mp3_favorite_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(itemView2, "from(parent.context).inf\u2026           parent, false)");
                return new SurahViewHolder(itemView2);
        }
    }

    @Override
    public final int getItemCount() {
        // Both branches return the same size; mode 0 never checks the length of the names list.
        switch (this.mode) {
            case 0:
                return this.numbers.size();
            default:
                return this.numbers.size();
        }
    }

    /**
     * Mode 0 constructor. Unlike the mode 1 constructor, it does no null check on its arguments.
     */
    public ReadingListAdapter(ArrayList dataNumber, ArrayList names) {
        this.mode = 0;
        this.numbers = dataNumber;
        this.source = names;
    }
}
