/*
 * Deletes one bookmark when the confirm view is clicked. It first empties the container and
 * dismisses the dialog, then reads the last line of bookmark.txt through the adapter and removes
 * the array entry at position. It writes the shortened JSON back as the whole file, shows a toast
 * naming the surah and ayat, and calls reloadBookmarks so the adapter's two lists match the file
 * again. The position works as an array index because reloadBookmarks builds rows in array order.
 */
package app.quran.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.jalrenor.alquran_indonesia.R;

import java.io.File;
import java.io.FileWriter;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarkDeleteListener implements View.OnClickListener{
    public final  FrameLayout container;
    public final AlertDialog dialog;
    public final BookmarkAdapter adapter;
    public final int position;


    public BookmarkDeleteListener(FrameLayout container, AlertDialog dialog, BookmarkAdapter adapter, int position) {
        this.container = container;
        this.dialog = dialog;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
            Intrinsics.checkNotNullParameter(this.adapter, "this$0");
            this.container.removeAllViews();
            this.dialog.dismiss();
            // An empty file skips the rest, so nothing is written and no toast is shown, but the
            // dialog is already gone.
            String lastLine = this.adapter.readBookmarkFile();
            if (!Intrinsics.areEqual(lastLine, "")) {
                final JSONArray jsonArray = new JSONObject(lastLine).getJSONArray("bookmark");
                Intrinsics.checkNotNullExpressionValue(jsonArray, "obj.getJSONArray(\"bookmark\")");
                final JSONObject jsonObject = jsonArray.getJSONObject(this.position);
                Intrinsics.checkNotNullExpressionValue(jsonObject, "arr.getJSONObject(position)");
                // The name and ayat are read before the remove below, because after it the same
                // index points at the next bookmark.
                final String surahName = QuranData.surahNamesEnglish.get(jsonObject.getInt("surah_number") - 1);
                Intrinsics.checkNotNullExpressionValue(surahName, "MyAppData.LIST_SURAH_NAM\u2026getInt(\"surah_number\")-1]");
                final int ayat = jsonObject.getInt("ayat_number");
                jsonArray.remove(this.position);
                final JSONObject bookmarks = new JSONObject().put("bookmark", jsonArray);
                Intrinsics.checkNotNullExpressionValue(bookmarks, "JSONObject().put(\"bookmark\", arr)");
                final File file = new File(this.adapter.context.getFilesDir(), "bookmark.txt");
                // FileWriter without the append flag truncates, so the file ends up as one line,
                // which is what readBookmarkFile's last-line read expects.
                final FileWriter fileWriter = new FileWriter(file);
                fileWriter.write(bookmarks.toString());
                fileWriter.close();
                Toast.makeText(this.adapter.context, surahName + " " + this.adapter.context.getResources().getString(R.string.ayat) + " " + ayat + "\n" + this.adapter.context.getResources().getString(R.string.main_bookmark_message_bookmark_deleted), Toast.LENGTH_SHORT).show();
                // Reloading after the write rebuilds the rows from the file, which keeps later
                // positions in line with array indexes.
                this.adapter.reloadBookmarks();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
