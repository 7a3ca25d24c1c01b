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

/**
 * Handles the per-ayat popup menu: bookmark, mark reading position, or share. Checked file and
 * JSON exceptions are rethrown unchecked, so any failure propagates out of the click.
 */
public final class AyatMenuItemListener implements PopupMenu.OnMenuItemClickListener {
  public final QuranReadAdapter owner;

  public final int surahNumber;
  public final int ayatNumber;
  public final int pageNumber;

  public AyatMenuItemListener(QuranReadAdapter quranReadAdapter, int i, int i2, int i3) {
    owner = quranReadAdapter;
    surahNumber = i;
    ayatNumber = i2;
    pageNumber = i3;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    try {
      QuranReadAdapter quranReadAdapter = owner;
      Intrinsics.checkNotNullParameter(quranReadAdapter, "this$0");
      int itemId = menuItem.getItemId();
      int i2 = ayatNumber;
      Activity activity = quranReadAdapter.activity;
      // surah comes from the adapter. This listener's own surahNumber field is used only in the
      // marker comparison below.
      int surah = quranReadAdapter.surahNumber;

      switch (itemId) {
        case R.id.menu_item_ayat_add_to_bookmark:
          // file and file2 name the same path. Creating it when absent keeps the Scanner from
          // failing on first use.
          File file = new File(activity.getFilesDir(), "bookmark.txt");
          File file2 = new File(activity.getFilesDir(), "bookmark.txt");
          file2.createNewFile();
          Scanner scanner = new Scanner(file2);
          String str = "";
          // Only the last line is kept, because the whole list is stored as one JSON line shaped
          // {"bookmark":[{"surah_number":..,"ayat_number":..}]}. An empty file starts a fresh
          // array.
          while (scanner.hasNextLine()) {
            str = scanner.nextLine();
            Intrinsics.checkNotNullExpressionValue(str, "scanner.nextLine()");
          }
          scanner.close();
          JSONArray arr;
          String arrExpression;
          if (!Intrinsics.areEqual(str, "")) {
            // Adding the same ayat again appends a second entry, since nothing checks for
            // duplicates.
            arr = new JSONObject(str).getJSONArray("bookmark").put(new JSONObject().put("surah_number", surah).put("ayat_number", i2));
            arrExpression = "oldObj.getJSONArray(\"bookmark\").put(obj)";
          } else {
            arr = new JSONArray().put(new JSONObject().put("surah_number", surah).put("ayat_number", i2));
            arrExpression = "JSONArray().put(obj)";
          }
          Intrinsics.checkNotNullExpressionValue(arr, arrExpression);
          JSONObject put = new JSONObject().put("bookmark", arr);
          Intrinsics.checkNotNullExpressionValue(put, "JSONObject().put(\"bookmark\", arr)");

          // FileWriter truncates the file, so the object written here must carry every earlier
          // entry.
          FileWriter fileWriter = new FileWriter(file);
          fileWriter.write(put.toString());
          fileWriter.close();

          // Surah numbers start at 1 while LIST_SURAH_NAME is indexed from 0, hence surah - 1.
          Toast.makeText(activity, ((String) QuranData.surahNamesEnglish.get(surah - 1)) + " " + activity.getResources().getString(R.string.ayat) + " " + i2 + "\n" + activity.getResources().getString(R.string.quran_read_message_added_to_bookmark), 0).show();
          break;
        case R.id.menu_item_ayat_mark:
          String mode = quranReadAdapter.mode;
          // If the tapped surah and ayat equal the stored surahNumber/pageNumber pair, the marker
          // is cleared to (0, 0, "null"). Any other ayat sets it.
          if ((surah != surahNumber) || (i2 != pageNumber)) {
            String str_name = new String();
            String[] tabTitles = quranReadAdapter.tabTitles;
            if (Intrinsics.areEqual(mode, tabTitles[0])) {
              Object surahName = QuranData.surahNamesEnglish.get(surah - 1);
              Intrinsics.checkNotNullExpressionValue(surahName, "MyAppData.LIST_SURAH_NAME[surahNumber-1]");
              str_name = (String) surahName;
            } else if (Intrinsics.areEqual(mode, tabTitles[1])) {
              // Modes matching neither tab title save the marker with an empty name.
              str_name = activity.getResources().getString(R.string.juz) + " " + ((Number) QuranData.juzNumbers.get(surah - 1)).intValue();
            }
            quranReadAdapter.saveMarker(surah, i2, mode, str_name);
          } else {
            quranReadAdapter.saveMarker(0, 0, mode, "null");
          }
          quranReadAdapter.notifyDataSetChanged();
          break;
        case R.id.menu_item_ayat_share:
          // dataTranslation is 0-based. For example, ayat 5 uses index 4 and shares "<text>" [Q.S.
          // <name>:5].
          String shareText = (("\"" + ((String) quranReadAdapter.dataTranslation.get(i2 - 1))) + "\" [Q.S. " + ((String) QuranData.surahNamesEnglish.get(surah - 1))) + ":" + i2 + "]";
          Intent intent = new Intent();
          intent.setAction("android.intent.action.SEND");
          intent.putExtra("android.intent.extra.TEXT", shareText);
          intent.setType("text/plain");
          activity.startActivity(Intent.createChooser(intent, null));
          break;
        default:
          break;
      }
      // Every item, including unknown ids, reports the click as handled.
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
