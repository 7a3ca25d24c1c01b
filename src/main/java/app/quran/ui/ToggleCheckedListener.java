/*
 * Reacts to switch changes in two dialogs through one class. On the reading screen (actionId 0, 1
 * and 2 for Arabic, Latin and translation text) it records the new state in a shared BooleanRef,
 * sets the matching visibility flag on the activity's adapter, redraws the list, and enables or
 * disables the other two switches. In the MP3 lyric dialog (actionId 3) it enables or disables the
 * three lyric-type radios and reloads the lyric preview. Five loosely typed fields hold the
 * captured objects, and each branch casts them back to what its constructor stored.
 */
package app.quran.ui;

import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalrenor.alquran_indonesia.QuranMp3Activity;
import com.jalrenor.alquran_indonesia.QuranReadActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Must match the constructor used: 0 to 2 only with the reading-screen form. The casts assume
     * that pairing and throw ClassCastException otherwise.
     */
    public final int actionId;
    /**
     * KeyEvent.Callback is implemented by both Activity and View, so this field can hold either
     * the reading activity or the translation radio.
     */
    public final KeyEvent.Callback readerOrTranslationRadio;
    public final Object lastSwitchOrLyricType;
    /**
     * Shared by reference, so writing element here is seen by any code holding the same
     * BooleanRef.
     */
    public final Ref.BooleanRef checkedState;
    public final Object lastShownOrLatinRadio;
    public final Object otherShownOrArabicRadio;
    /**
     * Also KeyEvent.Callback, so it holds either a switch or the MP3 activity.
     */
    public final KeyEvent.Callback otherSwitchOrPlayer;

    /**
     * Lyric-dialog form, always actionId 3, reaching the default branch. Each slot holds the
     * second half of its name: the Arabic, Latin and translation radios, the player activity and
     * the lyric type holder.
     */
    public ToggleCheckedListener(Ref.BooleanRef tempLyricEnabled, RadioButton rbArabic, RadioButton rbLatin, RadioButton rbTranslation, QuranMp3Activity quranMp3Activity, Ref.ObjectRef tempLyricType) {
        this.actionId = 3;
        this.checkedState = tempLyricEnabled;
        this.otherShownOrArabicRadio = rbArabic;
        this.lastShownOrLatinRadio = rbLatin;
        this.readerOrTranslationRadio = rbTranslation;
        this.otherSwitchOrPlayer = quranMp3Activity;
        this.lastSwitchOrLyricType = tempLyricType;
    }

    /**
     * Reading-screen form, actionId 0–2. checkedState holds this switch's state. Each other slot
     * holds the first half of its name: the reading activity, the states of the other two texts
     * and their two switches, in the per-case order checked below.
     */
    public ToggleCheckedListener(Ref.BooleanRef shown, QuranReadActivity quranReadActivity, Ref.BooleanRef otherShown, SwitchMaterial otherSwitch, Ref.BooleanRef lastShown, SwitchMaterial lastSwitch, int actionId) {
        this.actionId = actionId;
        this.checkedState = shown;
        this.readerOrTranslationRadio = quranReadActivity;
        this.otherShownOrArabicRadio = otherShown;
        this.otherSwitchOrPlayer = otherSwitch;
        this.lastShownOrLatinRadio = lastShown;
        this.lastSwitchOrLyricType = lastSwitch;
    }

    /**
     * CompoundButton calls this after its checked state changes, including when setChecked changes
     * it in code. isChecked is the new state.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Each field is read into an Object local once, and each case then casts only the ones it
        // uses.
        int action = this.actionId;
        Ref.BooleanRef checkedState = this.checkedState;
        Object lastSwitchOrLyricType = this.lastSwitchOrLyricType;
        Object otherShownOrArabicRadio = this.otherShownOrArabicRadio;
        Object otherSwitchOrPlayer = this.otherSwitchOrPlayer;
        Object readerOrTranslationRadio = this.readerOrTranslationRadio;
        Object lastShownOrLatinRadio = this.lastShownOrLatinRadio;
        switch (action) {
            case 0: {
                // The pairs are crossed in case 0: the "other" pair holds the translation state
                // and the Latin switch, and the "last" pair holds the Latin state and the
                // translation switch, so each state is checked against a different text's switch.
                QuranReadActivity quranReadActivity = (QuranReadActivity) readerOrTranslationRadio;
                Ref.BooleanRef translationShown = (Ref.BooleanRef) otherShownOrArabicRadio;
                SwitchMaterial switchLatin = (SwitchMaterial) otherSwitchOrPlayer;
                Ref.BooleanRef latinShown = (Ref.BooleanRef) lastShownOrLatinRadio;
                SwitchMaterial switchTranslation = (SwitchMaterial) lastSwitchOrLyricType;
                Intrinsics.checkNotNullParameter(checkedState, "$arabicShown");
                Intrinsics.checkNotNullParameter(quranReadActivity, "this$0");
                Intrinsics.checkNotNullParameter(translationShown, "$translationShown");
                Intrinsics.checkNotNullParameter(switchLatin, "$switchLatin");
                Intrinsics.checkNotNullParameter(latinShown, "$latinShown");
                Intrinsics.checkNotNullParameter(switchTranslation, "$switchTranslation");
                // The shared holder is written first, because the checks below read it rather than
                // isChecked.
                checkedState.element = isChecked;
                QuranReadAdapter quranReadAdapter = quranReadActivity.adapter;
                if (quranReadAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // Sets the adapter flag, then notifyDataSetChanged() redraws rows with the new
                // visibility.
                quranReadAdapter.showArabic = isChecked;
                QuranReadAdapter adapterToNotify = quranReadActivity.adapter;
                if (adapterToNotify == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // notifyDataSetChanged rebinds every row, so the whole list redraws even though
                // only one flag changed.
                adapterToNotify.notifyDataSetChanged();
                // When this text and one other are both off, the switch of the one still shown is
                // disabled so it cannot be turned off. Example: Latin on, translation off, Arabic
                // switched off reaches the first branch, which disables the Latin switch and
                // leaves the translation switch as it was.
                boolean shown = checkedState.element;
                if (!shown && !translationShown.element) {
                    switchLatin.setEnabled(false);
                } else if (!shown && !latinShown.element) {
                    switchTranslation.setEnabled(false);
                } else {
                    // Both are enabled again when Arabic is on, or when it is off but both other
                    // texts are still shown.
                    switchLatin.setEnabled(true);
                    switchTranslation.setEnabled(true);
                }
                return;
            }
            case 1: {
                QuranReadActivity quranReadActivity = (QuranReadActivity) readerOrTranslationRadio;
                // Crossed again: the translation state pairs with the Arabic switch, and the
                // Arabic state with the translation switch.
                Ref.BooleanRef translationShown = (Ref.BooleanRef) otherShownOrArabicRadio;
                SwitchMaterial switchArabic = (SwitchMaterial) otherSwitchOrPlayer;
                Ref.BooleanRef arabicShown = (Ref.BooleanRef) lastShownOrLatinRadio;
                SwitchMaterial switchTranslation = (SwitchMaterial) lastSwitchOrLyricType;
                // Same rule with Latin as this switch; otherSwitchOrPlayer is the Arabic switch.
                Intrinsics.checkNotNullParameter(checkedState, "$latinShown");
                Intrinsics.checkNotNullParameter(quranReadActivity, "this$0");
                Intrinsics.checkNotNullParameter(translationShown, "$translationShown");
                Intrinsics.checkNotNullParameter(switchArabic, "$switchArabic");
                Intrinsics.checkNotNullParameter(arabicShown, "$arabicShown");
                Intrinsics.checkNotNullParameter(switchTranslation, "$switchTranslation");
                checkedState.element = isChecked;
                QuranReadAdapter quranReadAdapter = quranReadActivity.adapter;
                if (quranReadAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                quranReadAdapter.showLatin = isChecked;
                QuranReadAdapter adapterToNotify = quranReadActivity.adapter;
                if (adapterToNotify == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                adapterToNotify.notifyDataSetChanged();
                // Example: Arabic off, translation on, Latin switched off skips the first branch,
                // and the second disables the translation switch.
                boolean shown = checkedState.element;
                if (!shown && !translationShown.element) {
                    switchArabic.setEnabled(false);
                } else if (!shown && !arabicShown.element) {
                    switchTranslation.setEnabled(false);
                } else {
                    switchArabic.setEnabled(true);
                    switchTranslation.setEnabled(true);
                }
                return;
            }
            case 2: {
                QuranReadActivity quranReadActivity = (QuranReadActivity) readerOrTranslationRadio;
                // Crossed as well: the Arabic state pairs with the Latin switch, and the Latin
                // state with the Arabic switch.
                Ref.BooleanRef arabicShown = (Ref.BooleanRef) otherShownOrArabicRadio;
                SwitchMaterial switchLatin = (SwitchMaterial) otherSwitchOrPlayer;
                Ref.BooleanRef latinShown = (Ref.BooleanRef) lastShownOrLatinRadio;
                SwitchMaterial switchArabic = (SwitchMaterial) lastSwitchOrLyricType;
                // Same rule with translation as this switch. otherSwitchOrPlayer is the Latin
                // switch and lastSwitchOrLyricType the Arabic one.
                Intrinsics.checkNotNullParameter(checkedState, "$translationShown");
                Intrinsics.checkNotNullParameter(quranReadActivity, "this$0");
                Intrinsics.checkNotNullParameter(arabicShown, "$arabicShown");
                Intrinsics.checkNotNullParameter(switchLatin, "$switchLatin");
                Intrinsics.checkNotNullParameter(latinShown, "$latinShown");
                Intrinsics.checkNotNullParameter(switchArabic, "$switchArabic");
                checkedState.element = isChecked;
                QuranReadAdapter quranReadAdapter = quranReadActivity.adapter;
                if (quranReadAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                quranReadAdapter.showTranslation = isChecked;
                QuranReadAdapter adapterToNotify = quranReadActivity.adapter;
                if (adapterToNotify == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                adapterToNotify.notifyDataSetChanged();
                boolean shown = checkedState.element;
                if (!shown && !arabicShown.element) {
                    switchLatin.setEnabled(false);
                } else if (!shown && !latinShown.element) {
                    // Example: translation switched off with Arabic on and Latin off disables the
                    // Arabic switch, leaving Arabic as the only text shown.
                    switchArabic.setEnabled(false);
                } else {
                    switchArabic.setEnabled(true);
                    switchLatin.setEnabled(true);
                }
                return;
            }
            default: {
                // The lyric form stores the Arabic radio in the "other shown" slot, Latin in "last
                // shown" and translation in the reader slot, and these casts mirror that
                // constructor.
                RadioButton rbArabic = (RadioButton) otherShownOrArabicRadio;
                RadioButton rbLatin = (RadioButton) lastShownOrLatinRadio;
                RadioButton rbTranslation = (RadioButton) readerOrTranslationRadio;
                QuranMp3Activity quranMp3Activity = (QuranMp3Activity) otherSwitchOrPlayer;
                Ref.ObjectRef tempLyricType = (Ref.ObjectRef) lastSwitchOrLyricType;
                Intrinsics.checkNotNullParameter(checkedState, "$tempLyricEnabled");
                Intrinsics.checkNotNullParameter(rbArabic, "$rbArabic");
                Intrinsics.checkNotNullParameter(rbLatin, "$rbLatin");
                Intrinsics.checkNotNullParameter(rbTranslation, "$rbTranslation");
                Intrinsics.checkNotNullParameter(quranMp3Activity, "this$0");
                Intrinsics.checkNotNullParameter(tempLyricType, "$tempLyricType");
                // The three radio buttons follow the lyric switch. The preview reloads with the
                // current type, so tempLyricType.element must be a String.
                checkedState.element = isChecked;
                // Arabic gets isChecked directly and the others get the element just written,
                // which holds the same value.
                rbArabic.setEnabled(isChecked);
                rbLatin.setEnabled(checkedState.element);
                rbTranslation.setEnabled(checkedState.element);
                // The preview is reloaded on every change, on or off, with the new state as the
                // second argument.
                quranMp3Activity.loadLyricOrLogo((String) tempLyricType.element, checkedState.element);
                return;
            }
        }
    }
}
