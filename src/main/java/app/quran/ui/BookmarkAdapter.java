/*
 * One RecyclerView adapter serves two lists, and the constructor used fixes which one through
 * mode. In bookmark mode (0), items holds surah numbers and extra holds a parallel list of ayat
 * numbers; reloadBookmarks refills both from the last line of bookmark.txt in the app's files dir,
 * parsed as JSON, then redraws. In lyric mode (1), items holds the text lines and extra holds the
 * lyric type read from the sp_audio preferences, which picks the font, size and alignment of every
 * row. Bookmark rows hand their clicks to QuranClickListener, kind 0 for the row and kind 1 for
 * the option view.
 */
package app.quran.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.jalrenor.alquran_indonesia.R;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0: bookmark list, 1: lyric list
    public final int mode;
    /**
     * Used for resources, fonts, preferences and the files dir, and passed on to the click
     * handlers through this adapter.
     */
    public final Context context;
    /**
     * In bookmark mode this is the same list object for the adapter's life: reloadBookmarks clears
     * and refills it in place.
     */
    public final List items;
    // ayat numbers in bookmark mode, lyric type in lyric mode
    public Serializable extra;

    /**
     * Lyric mode: the caller's list is kept as is, not copied, so later changes to it show only
     * after a notify.
     */
    public BookmarkAdapter(Activity activity, ArrayList lyrics) {
        mode = 1;
        Intrinsics.checkNotNullParameter(activity, "context");
        this.context = activity;
        this.items = lyrics;
        
        // Read once here, so changing lyric_type later does not reach an adapter that already
        // exists. A missing key gives "arabic".
        this.extra = activity.getSharedPreferences("sp_audio", Context.MODE_PRIVATE).getString("lyric_type", "arabic");
        
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {

        switch (mode) {
            case 0:

                BookmarkViewHolder bookmarkViewHolder = (BookmarkViewHolder) holder;

                String numberText = (position + 1) + ".";
                // Surah numbers start at 1, so one is subtracted to index surahNamesEnglish. For
                // example items 2 and extra 255 give the name at index 1, then the ayat string,
                // then 255.
                String nameText = QuranData.surahNamesEnglish.get(((Number) this.items.get(position)).intValue() - 1) + " " + this.context.getResources().getString(R.string.ayat) + " " + ((ArrayList<Integer>) this.extra).get(position).intValue();

                bookmarkViewHolder.number.setText(numberText);

                bookmarkViewHolder.name.setText(nameText);

                // The row click handler (kind 0) gets the tab titles, while the option handler
                // (kind 1) gets the holder. Both capture the position as it was at bind time.
                String[] tabTitles = this.context.getResources().getStringArray(R.array.main_tab_title);

                Intrinsics.checkNotNullExpressionValue(tabTitles, "context.resources.getStr\u2026y(R.array.main_tab_title)");

                bookmarkViewHolder.frame.setOnClickListener(new QuranClickListener(this, tabTitles, position, 0));

                bookmarkViewHolder.option.setOnClickListener(new QuranClickListener(this, bookmarkViewHolder, position, 1));

                break;
            default:

                LyricViewHolder lyricViewHolder = (LyricViewHolder) holder;

                MaterialTextView lyricText = lyricViewHolder.lyricView;

                int alignment;
                // Arabic text uses 24sp Amiri aligned to the view end. Any other type uses 14sp
                // Poppins, centered.
                if (Intrinsics.areEqual(this.extra, "arabic")) {
                    lyricText.setTextSize(24.0F);
                    Typeface font = ResourcesCompat.getFont(this.context, R.font.amiri_regular);

                    lyricText.setTypeface(font);

                    alignment = View.TEXT_ALIGNMENT_VIEW_END;
                } else {
                    lyricText.setTextSize(14.0F);
                    Typeface font = ResourcesCompat.getFont(this.context, R.font.poppins_regular);

                    lyricText.setTypeface(font);

                    alignment = View.TEXT_ALIGNMENT_CENTER;
                }

                lyricText.setTextAlignment(alignment);

                MaterialTextView numberView = lyricViewHolder.numberView;

                // The shown number starts at 1, so row 0 reads "1.".
                numberView.setText((position + 1) + ".");
                // A recycled row drops the highlight of the ayat it showed before.
                lyricViewHolder.itemView.setSelected(false);

                // In lyric mode each item must be a CharSequence, or this cast fails.
                lyricText.setText((CharSequence) this.items.get(position));

        }
    }

    @Override
    public int getItemCount() {
        // Both modes count items. In bookmark mode extra has the same length because
        // reloadBookmarks adds to both lists together.
        switch (mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // The layout depends only on mode, and viewType is ignored.
                View bookmarkView = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_item_bookmark , parent, false);
                Intrinsics.checkNotNullExpressionValue(bookmarkView, "view");
                return new BookmarkViewHolder(bookmarkView);

            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View lyricView = LayoutInflater.from(parent.getContext()).inflate(R.layout.quran_mp3_item_lyric, parent, false);
                Intrinsics.checkNotNullExpressionValue(lyricView, "from(parent.context).inf\u2026tem_lyric, parent, false)");
                return new LyricViewHolder(lyricView);

        }
    }

    /**
     * Bookmark mode starts with both lists empty. Rows appear only after reloadBookmarks runs.
     */
    public BookmarkAdapter(FragmentActivity activity) {
        mode = 0;
        this.context = activity;
        this.items = new ArrayList<>();
        this.extra = new ArrayList<>();
    }

    public final void reloadBookmarks() {
        try {

            // Both lists are cleared first, so a reload replaces the rows instead of adding to
            // them.
            items.clear();

            ((ArrayList) extra).clear();

            // Only the file's last line is used, and it is "" when the file is empty.
            String lastLine = this.readBookmarkFile();

            // An empty file leaves both lists empty, but the notify below still runs, so the list
            // shows no rows.
            if (!Intrinsics.areEqual(lastLine, "")) {

                // The line must be an object whose "bookmark" array holds objects with int
                // "surah_number" and "ayat_number". Bad JSON or a missing key throws
                // JSONException, which the catch passes on unchanged.
                JSONArray bookmarkArray = (new JSONObject(lastLine)).getJSONArray("bookmark");

                Intrinsics.checkNotNullExpressionValue(bookmarkArray, "obj.getJSONArray(\"bookmark\")");

                int i = 0;

                for (int length = bookmarkArray.length(); i < length; ++i) {
                    JSONObject jsonObject = bookmarkArray.getJSONObject(i);
                    Intrinsics.checkNotNullExpressionValue(jsonObject, "arr.getJSONObject(i)");

                    items.add(jsonObject.getInt("surah_number"));
                    ((ArrayList<Integer>) extra).add(jsonObject.getInt("ayat_number"));

                }

            }

            this.notifyDataSetChanged();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }

    /**
     * Creates the file if it is absent (createNewFile does nothing when it already exists) and
     * returns its last line, or "" if it has none. BookmarkDeleteListener also reads the file
     * through this method.
     */
    public final String readBookmarkFile() throws IOException {
        File bookmarkFile = new File(this.context.getFilesDir(), "bookmark.txt");
        bookmarkFile.createNewFile();

        Scanner scanner = new Scanner(bookmarkFile);
        String lastLine = "";
        while (scanner.hasNextLine()) {
            // Each line overwrites the one before, so only the last survives the loop.
            lastLine = scanner.nextLine();
            Intrinsics.checkNotNullExpressionValue(lastLine, "scanner.nextLine()");
        }

        scanner.close();
        return lastLine;

    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unwrapped. The
        // RuntimeException return type lets callers write "throw rethrow(...)" so the compiler
        // sees the branch end.
        throw (T) thrown;
    }
}
