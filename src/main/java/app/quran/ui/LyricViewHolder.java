/*
 * Caches the number and lyric text views of one list row so an adapter can fill them without
 * searching the row again. Each lookup throws if its id is missing, and each cast fails unless the
 * view is a MaterialTextView.
 */
package app.quran.ui;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.jalrenor.alquran_indonesia.R;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class LyricViewHolder extends RecyclerView.ViewHolder {
    public final MaterialTextView lyricView;
    public final MaterialTextView numberView;

    public LyricViewHolder(View view) {
        super(view);
        View numberItem = view.findViewById(R.id.item_number);
        Intrinsics.checkNotNullExpressionValue(numberItem, "view.findViewById(R.id.item_number)");
        this.numberView = (MaterialTextView) numberItem;
        View lyricItem = view.findViewById(R.id.item_lyric);
        Intrinsics.checkNotNullExpressionValue(lyricItem, "view.findViewById(R.id.item_lyric)");
        this.lyricView = (MaterialTextView) lyricItem;
    }
}
