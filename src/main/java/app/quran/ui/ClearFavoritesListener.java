/*
 * Dialog button that dismisses the dialog, commits the edits already staged in the given editor
 * and reloads the favorites screen of owner.
 */
package app.quran.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.jalrenor.alquran_indonesia.QuranMp3FavoriteActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ClearFavoritesListener implements DialogInterface.OnClickListener {
  public final SharedPreferences.Editor editor;
  public final QuranMp3FavoriteActivity owner;

  public ClearFavoritesListener(SharedPreferences.Editor editor, QuranMp3FavoriteActivity quranMp3FavoriteActivity) {
    this.editor = editor;
    this.owner = quranMp3FavoriteActivity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    Intrinsics.checkNotNullParameter(owner, "this$0");
    Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
    dialogInterface.dismiss();
    // apply updates the in-memory preferences at once, so the reload on the next line already sees
    // the staged changes.
    editor.apply();
    owner.loadFavorites();
  }
}
