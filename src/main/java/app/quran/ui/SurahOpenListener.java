/*
 * Opens the reading screen for one surah and ayah when a list item is tapped, passing the
 * fragment's key string and both numbers as Intent extras. The values are fixed when the listener
 * is built, so each row needs its own listener.
 */
package app.quran.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jalrenor.alquran_indonesia.QuranReadActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SurahOpenListener implements View.OnClickListener {
    public final String key;
    public final QuranMainFragment fragment;
    public final int surahNumber;
    public final int ayatNumber;

    public SurahOpenListener(QuranMainFragment fragment, String key, int surahNumber, int ayatNumber) {
        this.fragment = fragment;
        this.key = key;
        this.surahNumber = surahNumber;
        this.ayatNumber = ayatNumber;
    }

    @Override
    public final void onClick(View view) {
        QuranMainFragment quranMainFragment = this.fragment;
        Intrinsics.checkNotNullParameter(quranMainFragment, "this$0");
        String key = this.key;
        Intrinsics.checkNotNullParameter(key, "$key");
        // An unset host context throws UninitializedPropertyAccessException, and nothing is
        // started.
        FragmentActivity hostContext = quranMainFragment.context;
        if (hostContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        Intent intent = new Intent(hostContext, QuranReadActivity.class);
        // The extras are stored under these literal names, so the reader must look them up with
        // the same strings.
        intent.putExtra("key", key);
        intent.putExtra("surah_number", this.surahNumber);
        intent.putExtra("ayat_number", this.ayatNumber);
        // If the screen is already in the task, the activities above it are finished instead of a
        // copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        quranMainFragment.startActivity(intent);
    }
}
