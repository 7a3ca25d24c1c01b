/*
 * Runs one removal from a dialog button. Every target is passed in when the dialog is built, and
 * nothing is checked against the current list at click time.
 */
package app.quran.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.jalrenor.alquran_indonesia.QuranMp3FavoriteActivity;
import com.jalrenor.alquran_indonesia.R;

import java.util.ArrayList;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Deletes one saved entry. It removes the preference key, drops position from the adapter's list,
 * reloads the favorites screen and closes the dialog.
 */
public final class FavoriteRemoveListener implements View.OnClickListener {
  public final SharedPreferences.Editor editor;
  public final String prefKey;
  public final ReadingListAdapter adapter;
  /**
   * Index into adapter.numbers. An int argument makes remove drop by index and shifts later
   * entries down one, so an index taken before another removal can point at a different entry.
   */
  public final int position;
  public final FrameLayout layout;
  public final AlertDialog dialog;

  public FavoriteRemoveListener(SharedPreferences.Editor editor, String key, ReadingListAdapter readingListAdapter, int position, FrameLayout frameLayout, AlertDialog shownDialog) {
    this.editor = editor;
    prefKey = key;
    adapter = readingListAdapter;
    this.position = position;
    layout = frameLayout;
    dialog = shownDialog;
  }

  @Override
  public final void onClick(View view) {
    Intrinsics.checkNotNullParameter(prefKey, "$key");
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    Intrinsics.checkNotNullParameter(dialog, "$dialog");
    editor.remove(prefKey);
    // Applying before loadFavorites lets the reload read preferences without the removed key.
    editor.apply();
    ArrayList numbers = adapter.numbers;
    numbers.remove(position);
    // adapter.source must be the QuranMp3FavoriteActivity itself; any other source makes the cast
    // below throw ClassCastException.
    Context context = (Context) adapter.source;
    Toast.makeText(context, context.getString(R.string.message_success), Toast.LENGTH_SHORT).show();
    ((QuranMp3FavoriteActivity) context).loadFavorites();
    layout.removeAllViews();
    dialog.dismiss();
  }
}
