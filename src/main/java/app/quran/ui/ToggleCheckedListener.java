package app.quran.ui;

import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalrenor.alquran_indonesia.QuranMp3Activity;
import com.jalrenor.alquran_indonesia.QuranReadActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * The Object and KeyEvent.Callback fields are untyped slots whose meaning depends on the
 * constructor used. onCheckedChanged casts them per actionId, so slot order must match the
 * constructor exactly.
 */
public final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int actionId;
    public final KeyEvent.Callback firstWidget;
    public final Object fourthWidget;
    public final Ref.BooleanRef flag;
    public final Object host;
    public final Object secondWidget;
    public final KeyEvent.Callback thirdWidget;

    /**
     * Lyric-dialog form, always actionId 3, reaching the default branch. The slots are:
     * secondWidget Arabic radio, host Latin radio, firstWidget translation radio, thirdWidget the
     * activity, fourthWidget the lyric type holder.
     */
    public ToggleCheckedListener(Ref.BooleanRef boolHolder, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, QuranMp3Activity quranMp3Activity, Ref.ObjectRef objectHolder) {
        this.actionId = 3;
        this.flag = boolHolder;
        this.secondWidget = radioButton;
        this.host = radioButton2;
        this.firstWidget = radioButton3;
        this.thirdWidget = quranMp3Activity;
        this.fourthWidget = objectHolder;
    }

    /**
     * Reading-screen form, actionId 0–2. flag holds this switch's state. secondWidget and host
     * hold the other two states, and thirdWidget and fourthWidget hold the other two switches, in
     * the per-case order checked below.
     */
    public ToggleCheckedListener(Ref.BooleanRef boolHolder, QuranReadActivity quranReadActivity, Ref.BooleanRef boolHolder2, SwitchMaterial switchMaterial, Ref.BooleanRef boolHolder3, SwitchMaterial switchMaterial2, int i) {
        this.actionId = i;
        this.flag = boolHolder;
        this.firstWidget = quranReadActivity;
        this.secondWidget = boolHolder2;
        this.thirdWidget = switchMaterial;
        this.host = boolHolder3;
        this.fourthWidget = switchMaterial2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.actionId;
        Ref.BooleanRef boolHolder = this.flag;
        Object obj = this.fourthWidget;
        Object obj2 = this.secondWidget;
        Object obj3 = this.thirdWidget;
        Object obj4 = this.firstWidget;
        Object obj5 = this.host;
        switch (i) {
            case 0:
                QuranReadActivity quranReadActivity = (QuranReadActivity) obj4;
                Ref.BooleanRef boolHolder2 = (Ref.BooleanRef) obj2;
                SwitchMaterial switchMaterial = (SwitchMaterial) obj3;
                Ref.BooleanRef boolHolder3 = (Ref.BooleanRef) obj5;
                SwitchMaterial switchMaterial2 = (SwitchMaterial) obj;
                int i2 = QuranReadActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(boolHolder, "$arabicShown");
                Intrinsics.checkNotNullParameter(quranReadActivity, "this$0");
                Intrinsics.checkNotNullParameter(boolHolder2, "$translationShown");
                Intrinsics.checkNotNullParameter(switchMaterial, "$switchLatin");
                Intrinsics.checkNotNullParameter(boolHolder3, "$latinShown");
                Intrinsics.checkNotNullParameter(switchMaterial2, "$switchTranslation");
                // The shared holder is written first, because the checks below read it rather than
                // z.
                boolHolder.element = z;
                QuranReadAdapter quranReadAdapter = quranReadActivity.adapter;
                if (quranReadAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // Sets the adapter flag, then notifyChanged() redraws rows with the new
                // visibility.
                quranReadAdapter.showArabic = z;
                QuranReadAdapter baseListAdapter = quranReadActivity.adapter;
                if (baseListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                baseListAdapter.notifyDataSetChanged();
                // Keeps at least one of Arabic, Latin and translation shown. With Arabic and
                // translation both off, the Latin switch is locked on. With Arabic and Latin off,
                // the translation switch is locked instead.
                boolean z2 = boolHolder.element;
                if (!z2 && !boolHolder2.element) {
                    switchMaterial.setEnabled(false);
                } else if (!z2 && !boolHolder3.element) {
                    switchMaterial2.setEnabled(false);
                } else {
                    switchMaterial.setEnabled(true);
                    switchMaterial2.setEnabled(true);
                }
                return;
            case 1:
                QuranReadActivity quranReadActivity2 = (QuranReadActivity) obj4;
                Ref.BooleanRef boolHolder4 = (Ref.BooleanRef) obj2;
                SwitchMaterial switchMaterial3 = (SwitchMaterial) obj3;
                Ref.BooleanRef boolHolder5 = (Ref.BooleanRef) obj5;
                SwitchMaterial switchMaterial4 = (SwitchMaterial) obj;
                int i3 = QuranReadActivity.INIT_MARKER;
                // Same rule with Latin as this switch. thirdWidget is the Arabic switch here.
                Intrinsics.checkNotNullParameter(boolHolder, "$latinShown");
                Intrinsics.checkNotNullParameter(quranReadActivity2, "this$0");
                Intrinsics.checkNotNullParameter(boolHolder4, "$translationShown");
                Intrinsics.checkNotNullParameter(switchMaterial3, "$switchArabic");
                Intrinsics.checkNotNullParameter(boolHolder5, "$arabicShown");
                Intrinsics.checkNotNullParameter(switchMaterial4, "$switchTranslation");
                boolHolder.element = z;
                QuranReadAdapter quranReadAdapter2 = quranReadActivity2.adapter;
                if (quranReadAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                quranReadAdapter2.showLatin = z;
                QuranReadAdapter baseListAdapter2 = quranReadActivity2.adapter;
                if (baseListAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                baseListAdapter2.notifyDataSetChanged();
                boolean z3 = boolHolder.element;
                if (!z3 && !boolHolder4.element) {
                    switchMaterial3.setEnabled(false);
                } else if (!z3 && !boolHolder5.element) {
                    switchMaterial4.setEnabled(false);
                } else {
                    switchMaterial3.setEnabled(true);
                    switchMaterial4.setEnabled(true);
                }
                return;
            case 2:
                QuranReadActivity quranReadActivity3 = (QuranReadActivity) obj4;
                Ref.BooleanRef boolHolder6 = (Ref.BooleanRef) obj2;
                SwitchMaterial switchMaterial5 = (SwitchMaterial) obj3;
                Ref.BooleanRef boolHolder7 = (Ref.BooleanRef) obj5;
                SwitchMaterial switchMaterial6 = (SwitchMaterial) obj;
                int i4 = QuranReadActivity.INIT_MARKER;
                // Same rule with translation as this switch. thirdWidget is the Latin switch and
                // fourthWidget the Arabic one.
                Intrinsics.checkNotNullParameter(boolHolder, "$translationShown");
                Intrinsics.checkNotNullParameter(quranReadActivity3, "this$0");
                Intrinsics.checkNotNullParameter(boolHolder6, "$arabicShown");
                Intrinsics.checkNotNullParameter(switchMaterial5, "$switchLatin");
                Intrinsics.checkNotNullParameter(boolHolder7, "$latinShown");
                Intrinsics.checkNotNullParameter(switchMaterial6, "$switchArabic");
                boolHolder.element = z;
                QuranReadAdapter quranReadAdapter3 = quranReadActivity3.adapter;
                if (quranReadAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                quranReadAdapter3.showTranslation = z;
                QuranReadAdapter baseListAdapter3 = quranReadActivity3.adapter;
                if (baseListAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                baseListAdapter3.notifyDataSetChanged();
                boolean z4 = boolHolder.element;
                if (!z4 && !boolHolder6.element) {
                    switchMaterial5.setEnabled(false);
                } else if (!z4 && !boolHolder7.element) {
                    switchMaterial6.setEnabled(false);
                } else {
                    switchMaterial6.setEnabled(true);
                    switchMaterial5.setEnabled(true);
                }
                return;
            default:
                RadioButton radioButton = (RadioButton) obj2;
                RadioButton radioButton2 = (RadioButton) obj5;
                RadioButton radioButton3 = (RadioButton) obj4;
                QuranMp3Activity quranMp3Activity = (QuranMp3Activity) obj3;
                Ref.ObjectRef objectHolder = (Ref.ObjectRef) obj;
                int i5 = QuranMp3Activity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(boolHolder, "$tempLyricEnabled");
                Intrinsics.checkNotNullParameter(radioButton, "$rbArabic");
                Intrinsics.checkNotNullParameter(radioButton2, "$rbLatin");
                Intrinsics.checkNotNullParameter(radioButton3, "$rbTranslation");
                Intrinsics.checkNotNullParameter(quranMp3Activity, "this$0");
                Intrinsics.checkNotNullParameter(objectHolder, "$tempLyricType");
                // The three radio buttons follow the lyric switch. The preview reloads with the
                // current type, so objectHolder.element must be a String.
                boolHolder.element = z;
                radioButton.setEnabled(z);
                radioButton2.setEnabled(boolHolder.element);
                radioButton3.setEnabled(boolHolder.element);
                quranMp3Activity.loadLyricOrLogo((String) objectHolder.element, boolHolder.element);
                return;
        }
    }
}
