/*
 * Turns taps on the MP3 player's buttons into actions on the player activity and its bound
 * QuranMp3Service. actionId picks the button: 0 opens lyric settings, 1 starts the service or
 * plays and pauses, 2 and 3 jump to the next and previous entry, 4 toggles shuffle, and any other
 * id toggles repeat. The listener keeps no playback state of its own. It reads and writes the
 * activity's fields (isServiceBound, isLoading, isPlaying, the lastPlay values, shuffleEnabled,
 * repeatEnabled), and any of those references that is unset throws
 * UninitializedPropertyAccessException when reached.
 */
package app.quran.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalrenor.alquran_indonesia.QuranMp3Activity;
import com.jalrenor.alquran_indonesia.QuranMp3Service;
import com.jalrenor.alquran_indonesia.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class QuranMp3ControlListener implements View.OnClickListener {
    /**
     * Fixed for the listener's lifetime, so each button needs its own instance.
     */
    public final int actionId;
    public final QuranMp3Activity activity;

    public QuranMp3ControlListener(QuranMp3Activity quranMp3Activity, int actionId) {
        this.actionId = actionId;
        this.activity = quranMp3Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Used by both the next and previous branches to hold the service's list of favorite start
        // ayahs.
        ArrayList<Integer> favoriteStarts;
        int actionId = this.actionId;
        final QuranMp3Activity quranMp3Activity = this.activity;
        switch (actionId) {
            case 0:
                Intrinsics.checkNotNullParameter(quranMp3Activity, "this$0");
                // Only hands off to the activity and does not depend on playback state.
                quranMp3Activity.showLyricSettings();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(quranMp3Activity, "this$0");
                // A tap with no bound service only starts and binds it, then returns. Playback is
                // not requested until a later tap.
                if (!quranMp3Activity.isServiceBound) {
                    // The same Intent is used to start and to bind, so both refer to one service
                    // instance.
                    Intent intent = new Intent(quranMp3Activity, QuranMp3Service.class);
                    // From API 26 a start made from the background must go through
                    // startForegroundService, and the service must then call startForeground
                    // promptly or the system stops it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        quranMp3Activity.startForegroundService(intent);
                    } else {
                        quranMp3Activity.startService(intent);
                    }
                    // Binding also creates the service if it is not running.
                    quranMp3Activity.bindService(intent, quranMp3Activity.serviceConnection, Context.BIND_AUTO_CREATE);
                    return;
                }
                // Loading counts as busy, so a tap during loading pauses and does not issue a
                // second playAyat.
                if (!quranMp3Activity.isLoading && !quranMp3Activity.isPlaying) {
                    QuranMp3Service quranMp3Service = quranMp3Activity.quranMp3Service;
                    if (quranMp3Service == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("quranMp3Service");
                        throw null;
                    }
                    // Replays from the saved ayah and the saved source, so a resume stays in
                    // whichever list was last used.
                    quranMp3Service.playAyat(quranMp3Activity.lastPlayAyat, quranMp3Activity.lastPlayFrom);
                    return;
                }
                QuranMp3Service quranMp3Service2 = quranMp3Activity.quranMp3Service;
                if (quranMp3Service2 != null) {
                    quranMp3Service2.pausePlayback();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("quranMp3Service");
                    throw null;
                }
            case 2: {
                Intrinsics.checkNotNullParameter(quranMp3Activity, "this$0");
                // Skipping acts only while the service is bound and either loading or playing.
                // Otherwise the tap reaches the return and does nothing.
                if (quranMp3Activity.isServiceBound && (quranMp3Activity.isLoading || quranMp3Activity.isPlaying)) {
                    int playFrom = quranMp3Activity.lastPlayFrom;
                    Integer nextStart;
                    // lastPlayFrom 0 steps through all surahs and 1 steps through favorites. Any
                    // other value leaves nextStart null, which fails the null check before
                    // playAyat.
                    if (playFrom == 0) {
                        int surah = quranMp3Activity.lastPlaySurah;
                        // lastPlaySurah counts from 1, so get(surah) is the next surah's entry:
                        // surah 5 reads index 5 (surah 6). From 114 it wraps to index 0.
                        nextStart = surah < 114 ? (Integer) QuranData.surahStartAyahIndex.get(surah) : (Integer) QuranData.surahStartAyahIndex.get(0);
                    } else if (playFrom == 1) {
                        int favorite = quranMp3Activity.lastPlaySurahFavorite;
                        int nextIndex = 0;
                        QuranMp3Service quranMp3Service3 = quranMp3Activity.quranMp3Service;
                        if (quranMp3Service3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("quranMp3Service");
                            throw null;
                        }
                        // The bound comes from listFavoriteNumber() but the index goes into
                        // listFavoriteStartAyat(), so both lists must be the same length. At the
                        // last favorite, nextIndex stays 0 and playback wraps to the first.
                        if (favorite < quranMp3Service3.listFavoriteNumber().size() - 1) {
                            QuranMp3Service quranMp3Service4 = quranMp3Activity.quranMp3Service;
                            if (quranMp3Service4 != null) {
                                favoriteStarts = quranMp3Service4.listFavoriteStartAyat();
                                nextIndex = quranMp3Activity.lastPlaySurahFavorite + 1;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("quranMp3Service");
                                throw null;
                            }
                        } else {
                            QuranMp3Service quranMp3Service5 = quranMp3Activity.quranMp3Service;
                            if (quranMp3Service5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("quranMp3Service");
                                throw null;
                            }
                            favoriteStarts = quranMp3Service5.listFavoriteStartAyat();
                        }
                        // With 3 favorites, position 1 gives index 2 and position 2 gives index 0.
                        // With no favorites the bound is -1, index 0 is read, and get throws
                        // IndexOutOfBoundsException.
                        nextStart = favoriteStarts.get(nextIndex);
                    } else {
                        nextStart = null;
                    }
                    QuranMp3Service quranMp3Service6 = quranMp3Activity.quranMp3Service;
                    if (quranMp3Service6 != null) {
                        Intrinsics.checkNotNull(nextStart);
                        // lastPlayFrom is passed on unchanged, so skipping never switches between
                        // all surahs and favorites.
                        quranMp3Service6.playAyat(nextStart, quranMp3Activity.lastPlayFrom);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("quranMp3Service");
                        throw null;
                    }
                }
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(quranMp3Activity, "this$0");
                // Same guard as next: nothing happens unless the service is bound and loading or
                // playing. A lastPlayFrom other than 0 or 1 leaves previousStart null, and the
                // checkNotNull below throws.
                if (quranMp3Activity.isServiceBound && (quranMp3Activity.isLoading || quranMp3Activity.isPlaying)) {
                    int playFrom = quranMp3Activity.lastPlayFrom;
                    Integer previousStart;
                    if (playFrom == 0) {
                        int surah = quranMp3Activity.lastPlaySurah;
                        // lastPlaySurah counts from 1, so surah - 2 is the previous surah's index:
                        // surah 5 reads index 3 (surah 4). Surah 1 wraps to index 113 (surah 114).
                        previousStart = surah > 1 ? (Integer) QuranData.surahStartAyahIndex.get(surah - 2) : (Integer) QuranData.surahStartAyahIndex.get(113);
                    } else if (playFrom == 1) {
                        int prevIndex;
                        int favorite = quranMp3Activity.lastPlaySurahFavorite;
                        // Here the bound and the lookup both use listFavoriteStartAyat().
                        // prevIndex is one past the target: position 2 gives prevIndex 2 and reads
                        // index 1, while position 0 gives the list size and reads the last entry,
                        // index 2 when there are 3 favorites. An empty list reads index -1 and
                        // throws.
                        if (favorite > 0) {
                            QuranMp3Service quranMp3Service7 = quranMp3Activity.quranMp3Service;
                            if (quranMp3Service7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("quranMp3Service");
                                throw null;
                            }
                            favoriteStarts = quranMp3Service7.listFavoriteStartAyat();
                            prevIndex = quranMp3Activity.lastPlaySurahFavorite;
                        } else {
                            QuranMp3Service quranMp3Service8 = quranMp3Activity.quranMp3Service;
                            if (quranMp3Service8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("quranMp3Service");
                                throw null;
                            }
                            favoriteStarts = quranMp3Service8.listFavoriteStartAyat();
                            QuranMp3Service quranMp3Service9 = quranMp3Activity.quranMp3Service;
                            if (quranMp3Service9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("quranMp3Service");
                                throw null;
                            }
                            prevIndex = quranMp3Service9.listFavoriteStartAyat().size();
                        }
                        previousStart = favoriteStarts.get(prevIndex - 1);
                    } else {
                        previousStart = null;
                    }
                    QuranMp3Service quranMp3Service10 = quranMp3Activity.quranMp3Service;
                    if (quranMp3Service10 != null) {
                        Intrinsics.checkNotNull(previousStart);
                        quranMp3Service10.playAyat(previousStart, quranMp3Activity.lastPlayFrom);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("quranMp3Service");
                        throw null;
                    }
                }
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(quranMp3Activity, "this$0");
                // spAudio must be set before this button is used, and if it is unset the tap
                // throws before any state changes.
                SharedPreferences spAudio = quranMp3Activity.spAudio;
                // Suffix for the toast. It changes to " OFF" only when shuffle is being turned
                // off.
                String state = " ON";
                if (spAudio == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spAudio");
                    throw null;
                }
                // One editor per tap. Changes are staged and written only by apply() after the
                // toast.
                SharedPreferences.Editor editor = spAudio.edit();
                // The activity field, the stored "shuffle" preference and the button icon are all
                // set to the same new value, so they agree after the tap.
                if (quranMp3Activity.shuffleEnabled) {
                    quranMp3Activity.shuffleEnabled = false;
                    editor.putBoolean("shuffle", false);
                    ImageView shuffleButton = quranMp3Activity.btnShuffle;
                    if (shuffleButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnShuffle");
                        throw null;
                    }
                    shuffleButton.setImageResource(R.drawable.ic_baseline_shuffle_24);
                    state = " OFF";
                } else {
                    quranMp3Activity.shuffleEnabled = true;
                    editor.putBoolean("shuffle", true);
                    ImageView shuffleButton = quranMp3Activity.btnShuffle;
                    if (shuffleButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnShuffle");
                        throw null;
                    }
                    shuffleButton.setImageResource(R.drawable.ic_baseline_shuffle_on_24);
                }
                // The toast text is the localized shuffle label followed by the new state, for
                // example the label plus " ON".
                Toast.makeText(quranMp3Activity, quranMp3Activity.getString(R.string.quran_mp3_shuffle) + state, Toast.LENGTH_SHORT).show();
                // apply() writes in the background and returns at once, so the tap does not wait
                // on disk.
                editor.apply();
                return;
            }
            // Every id other than 0 to 4 lands here and toggles repeat, with the same steps as
            // shuffle but the "repeat" key and the repeat icons.
            default: {
                Intrinsics.checkNotNullParameter(quranMp3Activity, "this$0");
                SharedPreferences spAudio = quranMp3Activity.spAudio;
                String state = " ON";
                if (spAudio == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spAudio");
                    throw null;
                }
                SharedPreferences.Editor editor = spAudio.edit();
                if (quranMp3Activity.repeatEnabled) {
                    quranMp3Activity.repeatEnabled = false;
                    editor.putBoolean("repeat", false);
                    ImageView repeatButton = quranMp3Activity.btnRepeat;
                    if (repeatButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnRepeat");
                        throw null;
                    }
                    repeatButton.setImageResource(R.drawable.ic_baseline_repeat_24);
                    state = " OFF";
                } else {
                    quranMp3Activity.repeatEnabled = true;
                    editor.putBoolean("repeat", true);
                    ImageView repeatButton = quranMp3Activity.btnRepeat;
                    if (repeatButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnRepeat");
                        throw null;
                    }
                    repeatButton.setImageResource(R.drawable.ic_baseline_repeat_on_24);
                }
                Toast.makeText(quranMp3Activity, quranMp3Activity.getString(R.string.quran_mp3_repeat) + state, Toast.LENGTH_SHORT).show();
                editor.apply();
                return;
            }
        }
    }
}
