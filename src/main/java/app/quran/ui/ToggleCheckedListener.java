package app.quran.ui;

import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalrenor.alquran_indonesia.QuranMp3Activity;
import com.jalrenor.alquran_indonesia.QuranReadActivity;

import recycler.BaseListAdapter;
import refs.BoolHolder;
import refs.ObjectHolder;
import runtime.NullChecks;

/**
 * The Object and KeyEvent.Callback fields are untyped slots whose meaning depends on the
 * constructor used. onCheckedChanged casts them per actionId, so slot order must match the
 * constructor exactly.
 */
public final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int actionId;
    public final KeyEvent.Callback firstWidget;
    public final Object fourthWidget;
    public final BoolHolder flag;
    public final Object host;
    public final Object secondWidget;
    public final KeyEvent.Callback thirdWidget;

    /**
     * Lyric-dialog form, always actionId 3, reaching the default branch. The slots are:
     * secondWidget Arabic radio, host Latin radio, firstWidget translation radio, thirdWidget the
     * activity, fourthWidget the lyric type holder.
     */
    public ToggleCheckedListener(BoolHolder boolHolder, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, QuranMp3Activity quranMp3Activity, ObjectHolder objectHolder) {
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
    public ToggleCheckedListener(BoolHolder boolHolder, QuranReadActivity quranReadActivity, BoolHolder boolHolder2, SwitchMaterial switchMaterial, BoolHolder boolHolder3, SwitchMaterial switchMaterial2, int i) {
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
        BoolHolder boolHolder = this.flag;
        Object obj = this.fourthWidget;
        Object obj2 = this.secondWidget;
        Object obj3 = this.thirdWidget;
        Object obj4 = this.firstWidget;
        Object obj5 = this.host;
        switch (i) {
            case 0:
                QuranReadActivity quranReadActivity = (QuranReadActivity) obj4;
                BoolHolder boolHolder2 = (BoolHolder) obj2;
                SwitchMaterial switchMaterial = (SwitchMaterial) obj3;
                BoolHolder boolHolder3 = (BoolHolder) obj5;
                SwitchMaterial switchMaterial2 = (SwitchMaterial) obj;
                int i2 = QuranReadActivity.DEFAULT_INDEX;
                NullChecks.checkNotNullParameter(boolHolder, "$arabicShown");
                NullChecks.checkNotNullParameter(quranReadActivity, "this$0");
                NullChecks.checkNotNullParameter(boolHolder2, "$translationShown");
                NullChecks.checkNotNullParameter(switchMaterial, "$switchLatin");
                NullChecks.checkNotNullParameter(boolHolder3, "$latinShown");
                NullChecks.checkNotNullParameter(switchMaterial2, "$switchTranslation");
                // The shared holder is written first, because the checks below read it rather than
                // z.
                boolHolder.value = z;
                QuranReadAdapter quranReadAdapter = quranReadActivity.adapter;
                if (quranReadAdapter == null) {
                    NullChecks.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // Sets the adapter flag, then notifyChanged() redraws rows with the new
                // visibility.
                quranReadAdapter.showArabic = z;
                BaseListAdapter baseListAdapter = quranReadActivity.adapter;
                if (baseListAdapter == null) {
                    NullChecks.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                baseListAdapter.notifyChanged();
                // Keeps at least one of Arabic, Latin and translation shown. With Arabic and
                // translation both off, the Latin switch is locked on. With Arabic and Latin off,
                // the translation switch is locked instead.
                boolean z2 = boolHolder.value;
                if (!z2 && !boolHolder2.value) {
                    switchMaterial.setEnabled(false);
                } else if (!z2 && !boolHolder3.value) {
                    switchMaterial2.setEnabled(false);
                } else {
                    switchMaterial.setEnabled(true);
                    switchMaterial2.setEnabled(true);
                }
                return;
            case 1:
                QuranReadActivity quranReadActivity2 = (QuranReadActivity) obj4;
                BoolHolder boolHolder4 = (BoolHolder) obj2;
                SwitchMaterial switchMaterial3 = (SwitchMaterial) obj3;
                BoolHolder boolHolder5 = (BoolHolder) obj5;
                SwitchMaterial switchMaterial4 = (SwitchMaterial) obj;
                int i3 = QuranReadActivity.DEFAULT_INDEX;
                // Same rule with Latin as this switch. thirdWidget is the Arabic switch here.
                NullChecks.checkNotNullParameter(boolHolder, "$latinShown");
                NullChecks.checkNotNullParameter(quranReadActivity2, "this$0");
                NullChecks.checkNotNullParameter(boolHolder4, "$translationShown");
                NullChecks.checkNotNullParameter(switchMaterial3, "$switchArabic");
                NullChecks.checkNotNullParameter(boolHolder5, "$arabicShown");
                NullChecks.checkNotNullParameter(switchMaterial4, "$switchTranslation");
                boolHolder.value = z;
                QuranReadAdapter quranReadAdapter2 = quranReadActivity2.adapter;
                if (quranReadAdapter2 == null) {
                    NullChecks.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                quranReadAdapter2.showLatin = z;
                BaseListAdapter baseListAdapter2 = quranReadActivity2.adapter;
                if (baseListAdapter2 == null) {
                    NullChecks.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                baseListAdapter2.notifyChanged();
                boolean z3 = boolHolder.value;
                if (!z3 && !boolHolder4.value) {
                    switchMaterial3.setEnabled(false);
                } else if (!z3 && !boolHolder5.value) {
                    switchMaterial4.setEnabled(false);
                } else {
                    switchMaterial3.setEnabled(true);
                    switchMaterial4.setEnabled(true);
                }
                return;
            case 2:
                QuranReadActivity quranReadActivity3 = (QuranReadActivity) obj4;
                BoolHolder boolHolder6 = (BoolHolder) obj2;
                SwitchMaterial switchMaterial5 = (SwitchMaterial) obj3;
                BoolHolder boolHolder7 = (BoolHolder) obj5;
                SwitchMaterial switchMaterial6 = (SwitchMaterial) obj;
                int i4 = QuranReadActivity.DEFAULT_INDEX;
                // Same rule with translation as this switch. thirdWidget is the Latin switch and
                // fourthWidget the Arabic one.
                NullChecks.checkNotNullParameter(boolHolder, "$translationShown");
                NullChecks.checkNotNullParameter(quranReadActivity3, "this$0");
                NullChecks.checkNotNullParameter(boolHolder6, "$arabicShown");
                NullChecks.checkNotNullParameter(switchMaterial5, "$switchLatin");
                NullChecks.checkNotNullParameter(boolHolder7, "$latinShown");
                NullChecks.checkNotNullParameter(switchMaterial6, "$switchArabic");
                boolHolder.value = z;
                QuranReadAdapter quranReadAdapter3 = quranReadActivity3.adapter;
                if (quranReadAdapter3 == null) {
                    NullChecks.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                quranReadAdapter3.showTranslation = z;
                BaseListAdapter baseListAdapter3 = quranReadActivity3.adapter;
                if (baseListAdapter3 == null) {
                    NullChecks.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                baseListAdapter3.notifyChanged();
                boolean z4 = boolHolder.value;
                if (!z4 && !boolHolder6.value) {
                    switchMaterial5.setEnabled(false);
                } else if (!z4 && !boolHolder7.value) {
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
                ObjectHolder objectHolder = (ObjectHolder) obj;
                int i5 = QuranMp3Activity.defaultFlags;
                NullChecks.checkNotNullParameter(boolHolder, "$tempLyricEnabled");
                NullChecks.checkNotNullParameter(radioButton, "$rbArabic");
                NullChecks.checkNotNullParameter(radioButton2, "$rbLatin");
                NullChecks.checkNotNullParameter(radioButton3, "$rbTranslation");
                NullChecks.checkNotNullParameter(quranMp3Activity, "this$0");
                NullChecks.checkNotNullParameter(objectHolder, "$tempLyricType");
                // The three radio buttons follow the lyric switch. The preview reloads with the
                // current type, so objectHolder.value must be a String.
                boolHolder.value = z;
                radioButton.setEnabled(z);
                radioButton2.setEnabled(boolHolder.value);
                radioButton3.setEnabled(boolHolder.value);
                quranMp3Activity.loadLyricOrLogo((String) objectHolder.value, boolHolder.value);
                return;
        }
    }
}
