package app.quran.ui;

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

/**
 * One listener serves all the player buttons, chosen by actionId. 0 opens lyric settings, 1 is
 * play/pause, 2 is next, 3 is previous and 4 toggles shuffle. Any other value toggles repeat, so
 * new actions need their own case above default.
 */
public final class QuranMp3ControlListener implements View.OnClickListener {
    public final int actionId;
    public final QuranMp3Activity activity;

    public QuranMp3ControlListener(QuranMp3Activity quranMp3Activity, int i) {
        this.actionId = i;
        this.activity = quranMp3Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ArrayList<Integer> arrayList;
        int i = this.actionId;
        final QuranMp3Activity quranMp3Activity = this.activity;
        switch (i) {
            case 0:
                int i2 = QuranMp3Activity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(quranMp3Activity, "this$0");
                quranMp3Activity.showLyricSettings();
                return;
            case 1:
                int i3 = QuranMp3Activity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(quranMp3Activity, "this$0");
                // While unbound, a click only starts and binds the service; playback does not
                // begin in this click. From API 26 a service started this way must call
                // startForeground promptly.
                if (!quranMp3Activity.isServiceBound) {
                    Intent intent = new Intent(quranMp3Activity, (Class<?>) QuranMp3Service.class);
                    if (Build.VERSION.SDK_INT >= 26) {
                        quranMp3Activity.startForegroundService(intent);
                    } else {
                        quranMp3Activity.startService(intent);
                    }
                    // Flag 1 is Context.BIND_AUTO_CREATE, so binding also creates the service if
                    // it is not running.
                    quranMp3Activity.bindService(intent, quranMp3Activity.serviceConnection, 1);
                    return;
                }
                // When idle (neither playing nor loading), playback resumes from lastPlayAyat in
                // the lastPlayFrom mode. Otherwise the click pauses, even while still loading.
                if (!quranMp3Activity.isLoading && !quranMp3Activity.isPlaying) {
                    QuranMp3Service quranMp3Service = quranMp3Activity.quranMp3Service;
                    if (quranMp3Service == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("quranMp3Service");
                        throw null;
                    }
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
            case 2:
                int i4 = QuranMp3Activity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(quranMp3Activity, "this$0");
                // Next does nothing unless the service is bound and is playing or loading.
                if (quranMp3Activity.isServiceBound && (quranMp3Activity.isLoading || quranMp3Activity.isPlaying)) {
                    int i5 = quranMp3Activity.lastPlayFrom;
                    Integer num;
                    // lastPlayFrom 0 steps through all surahs and 1 steps through favorites. Any
                    // other value leaves num null, which fails the null check before playAyat.
                    if (i5 == 0) {
                        int i6 = quranMp3Activity.lastPlaySurah;
                        // lastPlaySurah counts from 1, so get(i6) is the following surah's entry:
                        // surah 5 reads index 5 (surah 6). From 114 it wraps to index 0. surahList
                        // must hold 114 entries.
                        num = i6 < 114 ? (Integer) QuranData.surahStartAyahIndex.get(i6) : (Integer) QuranData.surahStartAyahIndex.get(0);
                    } else if (i5 == 1) {
                        int i7 = quranMp3Activity.lastPlaySurahFavorite;
                        int nextIndex = 0;
                        QuranMp3Service quranMp3Service3 = quranMp3Activity.quranMp3Service;
                        if (quranMp3Service3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("quranMp3Service");
                            throw null;
                        }
                        // The bound comes from listFavoriteNumber() but the index goes into
                        // listFavoriteStartAyat(), so both lists must be the same length. At the
                        // last favorite, nextIndex stays 0 and playback wraps to the first.
                        if (i7 < quranMp3Service3.listFavoriteNumber().size() - 1) {
                            QuranMp3Service quranMp3Service4 = quranMp3Activity.quranMp3Service;
                            if (quranMp3Service4 != null) {
                                arrayList = quranMp3Service4.listFavoriteStartAyat();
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
                            arrayList = quranMp3Service5.listFavoriteStartAyat();
                        }
                        num = arrayList.get(nextIndex);
                    } else {
                        num = null;
                    }
                    QuranMp3Service quranMp3Service6 = quranMp3Activity.quranMp3Service;
                    if (quranMp3Service6 != null) {
                        Intrinsics.checkNotNull(num);
                        quranMp3Service6.playAyat(num, quranMp3Activity.lastPlayFrom);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("quranMp3Service");
                        throw null;
                    }
                }
                return;
            case 3:
                int i8 = QuranMp3Activity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(quranMp3Activity, "this$0");
                // Previous has the same preconditions as next: bound, and playing or loading.
                if (quranMp3Activity.isServiceBound && (quranMp3Activity.isLoading || quranMp3Activity.isPlaying)) {
                    int i9 = quranMp3Activity.lastPlayFrom;
                    Integer num2;
                    if (i9 == 0) {
                        int i10 = quranMp3Activity.lastPlaySurah;
                        // Surah 5 reads index 3 (surah 4). Surah 1 wraps to index 113 (surah 114).
                        num2 = i10 > 1 ? (Integer) QuranData.surahStartAyahIndex.get(i10 - 2) : (Integer) QuranData.surahStartAyahIndex.get(113);
                    } else if (i9 == 1) {
                        int prevIndex;
                        int i11 = quranMp3Activity.lastPlaySurahFavorite;
                        // Favorite position 3 plays index 2. Position 0 wraps to the last entry,
                        // size - 1. With no favorites that index is -1 and get throws
                        // IndexOutOfBoundsException.
                        if (i11 > 0) {
                            QuranMp3Service quranMp3Service7 = quranMp3Activity.quranMp3Service;
                            if (quranMp3Service7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("quranMp3Service");
                                throw null;
                            }
                            arrayList = quranMp3Service7.listFavoriteStartAyat();
                            prevIndex = quranMp3Activity.lastPlaySurahFavorite;
                        } else {
                            QuranMp3Service quranMp3Service8 = quranMp3Activity.quranMp3Service;
                            if (quranMp3Service8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("quranMp3Service");
                                throw null;
                            }
                            arrayList = quranMp3Service8.listFavoriteStartAyat();
                            QuranMp3Service quranMp3Service9 = quranMp3Activity.quranMp3Service;
                            if (quranMp3Service9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("quranMp3Service");
                                throw null;
                            }
                            prevIndex = quranMp3Service9.listFavoriteStartAyat().size();
                        }
                        num2 = arrayList.get(prevIndex - 1);
                    } else {
                        num2 = null;
                    }
                    QuranMp3Service quranMp3Service10 = quranMp3Activity.quranMp3Service;
                    if (quranMp3Service10 != null) {
                        Intrinsics.checkNotNull(num2);
                        quranMp3Service10.playAyat(num2, quranMp3Activity.lastPlayFrom);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("quranMp3Service");
                        throw null;
                    }
                }
                return;
            case 4:
                int i12 = QuranMp3Activity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(quranMp3Activity, "this$0");
                SharedPreferences sharedPreferences = quranMp3Activity.spAudio;
                String str = " ON";
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spAudio");
                    throw null;
                }
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // The field, the stored "shuffle" key and the icon change together, so all three
                // must stay in step. The toast shows the label plus " ON" or " OFF".
                if (quranMp3Activity.shuffleEnabled) {
                    quranMp3Activity.shuffleEnabled = false;
                    edit.putBoolean("shuffle", false);
                    ImageView imageView = quranMp3Activity.btnShuffle;
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnShuffle");
                        throw null;
                    }
                    imageView.setImageResource(R.drawable.ic_baseline_shuffle_24);
                    str = " OFF";
                } else {
                    quranMp3Activity.shuffleEnabled = true;
                    edit.putBoolean("shuffle", true);
                    ImageView imageView2 = quranMp3Activity.btnShuffle;
                    if (imageView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnShuffle");
                        throw null;
                    }
                    imageView2.setImageResource(R.drawable.ic_baseline_shuffle_on_24);
                }
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(quranMp3Activity, quranMp3Activity.getString(R.string.quran_mp3_shuffle) + str, 0).show();
                // apply() writes in the background. The field is already updated, so the UI does
                // not wait on disk.
                edit.apply();
                return;
            // The repeat toggle follows the same pattern under the "repeat" key.
            default:
                int i13 = QuranMp3Activity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(quranMp3Activity, "this$0");
                SharedPreferences sharedPreferences2 = quranMp3Activity.spAudio;
                String str2 = " ON";
                if (sharedPreferences2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spAudio");
                    throw null;
                }
                SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                if (quranMp3Activity.repeatEnabled) {
                    quranMp3Activity.repeatEnabled = false;
                    edit2.putBoolean("repeat", false);
                    ImageView imageView3 = quranMp3Activity.btnRepeat;
                    if (imageView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnRepeat");
                        throw null;
                    }
                    imageView3.setImageResource(R.drawable.ic_baseline_repeat_24);
                    str2 = " OFF";
                } else {
                    quranMp3Activity.repeatEnabled = true;
                    edit2.putBoolean("repeat", true);
                    ImageView imageView4 = quranMp3Activity.btnRepeat;
                    if (imageView4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnRepeat");
                        throw null;
                    }
                    imageView4.setImageResource(R.drawable.ic_baseline_repeat_on_24);
                }
                Toast.makeText(quranMp3Activity, quranMp3Activity.getString(R.string.quran_mp3_repeat) + str2, 0).show();
                edit2.apply();
                return;
        }
    }
}
