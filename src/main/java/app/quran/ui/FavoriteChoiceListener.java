/*
 * Stages favorite-surah picks from a multi-choice dialog into a SharedPreferences editor that the
 * caller holds. A checked row is stored under its surah number, used as both key and value, and an
 * unchecked row removes that key. Nothing is applied or committed here, so whoever owns the editor
 * must save it.
 */
package app.quran.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.jalrenor.alquran_indonesia.QuranMp3FavoriteActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final SharedPreferences.Editor editor;
    public final QuranMp3FavoriteActivity activity;

    public FavoriteChoiceListener(SharedPreferences.Editor editor, QuranMp3FavoriteActivity activity) {
        this.editor = editor;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnMultiChoiceClickListener
    public final void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
        QuranMp3FavoriteActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // Rows count from 0 and surahs from 1, so row 4 becomes key "5" with value 5.
        String key = String.valueOf(which + 1);
        SharedPreferences.Editor editor = this.editor;
        if (isChecked) {
            editor.putInt(key, which + 1);
        }
        // dataFavorite must be set before the dialog accepts clicks, otherwise this throws. An
        // unchecked surah is staged for removal, so the last choice for each surah wins.
        ArrayList<Integer> dataFavorite = activity.dataFavorite;
        if (dataFavorite != null) {
            if (!isChecked) {
                editor.remove(key);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dataFavorite");
            throw null;
        }
    }
}
