/*
 * Handles the popup menu of one ayat row. It appends a bookmark to a JSON file in the app's files
 * directory, toggles the reading marker through the adapter, or shares the ayat's translation.
 * Surah and mode are read from the adapter at click time. The tapped ayat and the marker pair are
 * fixed when the listener is built, so a listener made before the marker moved compares against
 * the old pair.
 */
package app.quran.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.jalrenor.alquran_indonesia.R;

import java.io.File;
import java.io.FileWriter;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class AyatMenuItemListener implements PopupMenu.OnMenuItemClickListener {
  public final QuranReadAdapter adapter;

  /**
   * Snapshot of the marker's surah and ayat when the listener was created; the mark item compares
   * the tapped ayat with this pair.
   */
  public final int markedSurahNumber;
  /**
   * Tapped ayat, 1-based: dataTranslation is read at ayatNumber - 1, so ayat 1 reads element 0.
   */
  public final int ayatNumber;
  public final int markedAyatNumber;

  public AyatMenuItemListener(QuranReadAdapter quranReadAdapter, int markedSurah, int ayat, int markedAyat) {
    adapter = quranReadAdapter;
    markedSurahNumber = markedSurah;
    ayatNumber = ayat;
    markedAyatNumber = markedAyat;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    try {
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      int itemId = menuItem.getItemId();
      Activity activity = adapter.activity;
      // surah comes from the adapter. This listener's own markedSurahNumber field is used only in
      // the marker comparison below.
      int surah = adapter.surahNumber;

      switch (itemId) {
        case R.id.menu_item_ayat_add_to_bookmark:
          // Creating the file when absent keeps the Scanner from failing on first use.
          File file = new File(activity.getFilesDir(), "bookmark.txt");
          file.createNewFile();
          Scanner scanner = new Scanner(file);
          String lastLine = "";
          // Only the last line is kept. Each save writes one JSONObject with no newline, so the
          // file normally holds a single line with the whole list.
          while (scanner.hasNextLine()) {
            lastLine = scanner.nextLine();
            Intrinsics.checkNotNullExpressionValue(lastLine, "scanner.nextLine()");
          }
          scanner.close();
          JSONArray arr;
          String arrExpression;
          // An empty file starts a new array. For surah 2, ayat 255, the result is a bookmark
          // array holding one object with surah_number 2 and ayat_number 255. A later add appends
          // to it, and adding the same ayat again stores a second entry.
          if (!Intrinsics.areEqual(lastLine, "")) {
            arr = new JSONObject(lastLine).getJSONArray("bookmark").put(new JSONObject().put("surah_number", surah).put("ayat_number", ayatNumber));
            arrExpression = "oldObj.getJSONArray(\"bookmark\").put(obj)";
          } else {
            arr = new JSONArray().put(new JSONObject().put("surah_number", surah).put("ayat_number", ayatNumber));
            arrExpression = "JSONArray().put(obj)";
          }
          Intrinsics.checkNotNullExpressionValue(arr, arrExpression);
          JSONObject bookmarks = new JSONObject().put("bookmark", arr);
          Intrinsics.checkNotNullExpressionValue(bookmarks, "JSONObject().put(\"bookmark\", arr)");

          // FileWriter without the append flag truncates the file, so the full object replaces the
          // old content.
          FileWriter fileWriter = new FileWriter(file);
          fileWriter.write(bookmarks.toString());
          fileWriter.close();

          // Surah numbers start at 1 while surahNamesEnglish is indexed from 0, hence surah - 1.
          Toast.makeText(activity, QuranData.surahNamesEnglish.get(surah - 1) + " " + activity.getResources().getString(R.string.ayat) + " " + ayatNumber + "\n" + activity.getResources().getString(R.string.quran_read_message_added_to_bookmark), Toast.LENGTH_SHORT).show();
          break;
        case R.id.menu_item_ayat_mark:
          String mode = adapter.mode;
          // If the tapped surah and ayat equal the stored markedSurahNumber/markedAyatNumber pair,
          // the marker is cleared to (0, 0, "null"). Any other ayat sets it.
          if ((surah != markedSurahNumber) || (ayatNumber != markedAyatNumber)) {
            // Stays empty when mode matches neither tab title, and is then saved as an empty name.
            String markerName = "";
            String[] tabTitles = adapter.tabTitles;
            if (Intrinsics.areEqual(mode, tabTitles[0])) {
              Object surahName = QuranData.surahNamesEnglish.get(surah - 1);
              Intrinsics.checkNotNullExpressionValue(surahName, "MyAppData.LIST_SURAH_NAME[surahNumber-1]");
              markerName = (String) surahName;
            } else if (Intrinsics.areEqual(mode, tabTitles[1])) {
              markerName = activity.getResources().getString(R.string.juz) + " " + ((Number) QuranData.juzNumbers.get(surah - 1)).intValue();
            }
            adapter.saveMarker(surah, ayatNumber, mode, markerName);
          } else {
            adapter.saveMarker(0, 0, mode, "null");
          }
          // Rebinds every row so the previously marked ayat and the newly marked one both refresh.
          adapter.notifyDataSetChanged();
          break;
        case R.id.menu_item_ayat_share:
          // For ayat 3, the text is the quoted translation at index 2 followed by [Q.S. name:3],
          // with the name taken from surahNamesEnglish at surah - 1.
          String shareText = (("\"" + ((String) adapter.dataTranslation.get(ayatNumber - 1))) + "\" [Q.S. " + ((String) QuranData.surahNamesEnglish.get(surah - 1))) + ":" + ayatNumber + "]";
          Intent intent = new Intent();
          intent.setAction(Intent.ACTION_SEND);
          intent.putExtra(Intent.EXTRA_TEXT, shareText);
          intent.setType("text/plain");
          activity.startActivity(Intent.createChooser(intent, null));
          break;
        default:
          break;
      }
      // Returning true marks the click as handled for every item id, including ones not matched
      // above.
      return true;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows checked exceptions (IO, JSON) without declaring them.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
