/*
 * A long press on a track row opens the menu_item_track popup, anchored to the row's option view.
 * Menu choices go to QuranMenuItemListener (kind 2) with the surah number at the captured
 * position.
 */
package app.quran.ui;

import android.view.View;
import android.widget.PopupMenu;

import com.jalrenor.alquran_indonesia.R;

import kotlin.jvm.internal.Intrinsics;

public final class TrackLongClickListener implements View.OnLongClickListener {
    public final TrackAdapter adapter;
    public final TrackViewHolder holder;
    public final int position;

    public TrackLongClickListener(TrackAdapter adapter, TrackViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {

        Intrinsics.checkNotNullParameter(this.adapter, "this$0");
        Intrinsics.checkNotNullParameter(this.holder, "$holder");

        // The number is looked up when the press happens, not at bind time, so a replaced
        // surahNumbers list is read at the old position.
        Object surahNumberValue = this.adapter.surahNumbers.get(this.position);

        Intrinsics.checkNotNullExpressionValue(surahNumberValue, "listSurahNumber[position]");

        int surahNumber = ((Number) surahNumberValue).intValue();

        PopupMenu menu = new PopupMenu(this.adapter.context, this.holder.option);
        menu.inflate(R.menu.menu_item_track);
        menu.setOnMenuItemClickListener(new QuranMenuItemListener(this.adapter, surahNumber, 2));
        menu.show();

        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
