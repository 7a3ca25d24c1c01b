/*
 * Runnable that asks QuranReadActivity to highlight an ayat, passing the list's size and an index.
 * Kinds 0 and 1 both treat the index as starting at 1 and shift it down by one. Any other kind
 * passes it unchanged.
 */
package app.quran.ui;

import com.jalrenor.alquran_indonesia.QuranReadActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class QuranReadUpdateTask implements Runnable {
    /**
     * The kind is chosen by the caller. Only 0 and 1 get the shift, and every other value takes
     * the default branch.
     */
    public final int kind;
    public final int index;
    public final ArrayList list;
    public final QuranReadActivity activity;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(this.activity, "this$0");
                    Intrinsics.checkNotNullParameter(this.list, "$arabic");
                    // Shifted down by one: an index of 1 reaches highlightAyat as 0.
                    this.activity.highlightAyat(this.list.size(), this.index - 1);
                    return;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(this.activity, "this$0");
                    Intrinsics.checkNotNullParameter(this.list, "$arabic");
                    this.activity.highlightAyat(this.list.size(), this.index - 1);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(this.activity, "this$0");
                    Intrinsics.checkNotNullParameter(this.list, "$listData");
                    // No shift here, so an index of 0 reaches highlightAyat as 0.
                    this.activity.highlightAyat(this.list.size(), this.index);
                    return;
                }
        }
    }
    
    public QuranReadUpdateTask(QuranReadActivity activity, ArrayList list, int index, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.list = list;
        this.index = index;
    }
}
