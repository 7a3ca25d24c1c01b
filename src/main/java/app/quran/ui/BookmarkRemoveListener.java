package app.quran.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.jalrenor.alquran_indonesia.QuranMp3FavoriteActivity;
import com.jalrenor.alquran_indonesia.R;

/**
 * Deletes one saved entry. It removes the preference key, drops position from the helper's list,
 * reloads the favorites screen and closes the dialog.
 */
public final class BookmarkRemoveListener implements View.OnClickListener {
  public final SharedPreferences.Editor editor;
  public final String prefKey;
  public final ReadingListAdapter adapter;
  public final int position;
  public final FrameLayout layout;
  public final g.o_2 dialog;

  public BookmarkRemoveListener(SharedPreferences.Editor editor, String key, ReadingListAdapter readingListAdapter, int position, FrameLayout frameLayout, g.o_2 shownDialog) {
    this.editor = editor;
    prefKey = key;
    adapter = readingListAdapter;
    this.position = position;
    layout = frameLayout;
    dialog = shownDialog;
  }

  @Override
  public final void onClick(View view) {
    String key = prefKey;
    ua.a_2.h(key, "$key");
    ua.a_2.h(adapter, "this$0");
    g.o0_2 shownDialog = dialog;
    ua.a_2.h(shownDialog, "$dialog");
    SharedPreferences.Editor editor = this.editor;
    editor.remove(key);
    // The edit is applied before loadFavorites() so the reload no longer sees the removed key.
    editor.apply();
    ReadingListHelper readingListHelper = adapter.helper;
    readingListHelper.removeAt(position);
    // The adapter's context must be a QuranMp3FavoriteActivity. Any other host fails the cast
    // below.
    Context context = (Context) adapter.context;
    Toast.makeText(context, context.getString(R.string.message_success), 0).show();
    ((QuranMp3FavoriteActivity) context).loadFavorites();
    layout.removeAllViews();
    shownDialog.dismiss();
  }
}
