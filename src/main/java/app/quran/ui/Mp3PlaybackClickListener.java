package app.quran.ui;

import android.content.Intent;
import android.view.View;

import com.jalrenor.alquran_indonesia.QuranMp3Activity;
import com.jalrenor.alquran_indonesia.QuranMp3FavoriteActivity;
import com.jalrenor.alquran_indonesia.QuranMp3Service;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 returns to QuranMp3Activity. Any other kind toggles playback of the favorites list.
 */
public final class Mp3PlaybackClickListener implements View.OnClickListener {
  public final int kind;

  public final QuranMp3FavoriteActivity owner;

  public Mp3PlaybackClickListener(QuranMp3FavoriteActivity quranMp3FavoriteActivity, int i) {
    kind = i;
    owner = quranMp3FavoriteActivity;
  }

  @Override
  public final void onClick(View view) {
    int i = kind;
    QuranMp3FavoriteActivity quranMp3FavoriteActivity = owner;
    switch (i) {
      case 0:
        Intrinsics.checkNotNullParameter(quranMp3FavoriteActivity, "this$0");
        Intent intent = new Intent(quranMp3FavoriteActivity, QuranMp3Activity.class);
        intent.setFlags(67108864);
        quranMp3FavoriteActivity.startActivity(intent);
        return;
      default:
        Intrinsics.checkNotNullParameter(quranMp3FavoriteActivity, "this$0");
        // When the service is preparing or playing, the tap goes to pausePlayback. Otherwise
        // playAyat starts again from the last ayat (held in lastPlayAyat), with from = 0.
        if (quranMp3FavoriteActivity.isLoading || quranMp3FavoriteActivity.isPlaying) {
          QuranMp3Service quranMp3Service = quranMp3FavoriteActivity.quranMp3Service;
          if (quranMp3Service != null) {
            quranMp3Service.pausePlayback();
            return;
          } else {
            // A null service is treated as fatal: the handler throws instead of ignoring the tap.
            Intrinsics.throwUninitializedPropertyAccessException("quranMp3Service");
            throw null;
          }
        }
        QuranMp3Service quranMp3Service2 = quranMp3FavoriteActivity.quranMp3Service;
        if (quranMp3Service2 != null) {
          quranMp3Service2.playAyat(quranMp3FavoriteActivity.lastPlayAyat, 0);
          return;
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("quranMp3Service");
          throw null;
        }
    }
  }
}
