/*
 * Click handler for QuranMp3FavoriteActivity. Kind 0 returns to QuranMp3Activity. Any other kind
 * toggles audio through the owner's QuranMp3Service, using the owner's isLoading, isPlaying and
 * lastPlayAyat values as read at click time.
 */
package app.quran.ui;

import android.content.Intent;
import android.view.View;

import com.jalrenor.alquran_indonesia.QuranMp3Activity;
import com.jalrenor.alquran_indonesia.QuranMp3FavoriteActivity;
import com.jalrenor.alquran_indonesia.QuranMp3Service;

import kotlin.jvm.internal.Intrinsics;

public final class Mp3PlaybackClickListener implements View.OnClickListener {
  public final int kind;

  public final QuranMp3FavoriteActivity owner;

  public Mp3PlaybackClickListener(QuranMp3FavoriteActivity quranMp3FavoriteActivity, int kind) {
    this.kind = kind;
    owner = quranMp3FavoriteActivity;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intent intent = new Intent(owner, QuranMp3Activity.class);
        // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing QuranMp3Activity in
        // the task instead of stacking another one on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        owner.startActivity(intent);
        return;
      default:
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // When the service is preparing or playing, the tap goes to pausePlayback. Otherwise
        // playAyat starts again from the last ayat (held in lastPlayAyat), with from = 0.
        if (owner.isLoading || owner.isPlaying) {
          QuranMp3Service quranMp3Service = owner.quranMp3Service;
          if (quranMp3Service != null) {
            quranMp3Service.pausePlayback();
            return;
          } else {
            // A null service means the owner has not set it yet. This throws
            // UninitializedPropertyAccessException, so the tap fails instead of being ignored.
            Intrinsics.throwUninitializedPropertyAccessException("quranMp3Service");
            throw null;
          }
        }
        QuranMp3Service quranMp3Service = owner.quranMp3Service;
        if (quranMp3Service != null) {
          quranMp3Service.playAyat(owner.lastPlayAyat, 0);
          return;
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("quranMp3Service");
          throw null;
        }
    }
  }
}
