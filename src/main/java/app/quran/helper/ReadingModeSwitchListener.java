package app.quran.helper;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalrenor.alquran_indonesia.ActivityQuran;

/**
 * A switch of the reading-mode sheet ("arabic", "latin" or "translation", its key). It puts the
 * choice in the sheet's editor (saved only by the save button), shows it in the list at once, and
 * disables whichever switch is the only one left on, so the three can never all be off.
 */
class ReadingModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityQuran activity;
    public final SwitchMaterial other1;
    public final SwitchMaterial other2;
    public final SharedPreferences.Editor editor;
    public final String key;

    ReadingModeSwitchListener(ActivityQuran activity, SwitchMaterial other1, SwitchMaterial other2, SharedPreferences.Editor editor, String key) {
        this.activity = activity;
        this.other1 = other1;
        this.other2 = other2;
        this.editor = editor;
        this.key = key;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        editor.putBoolean(key, isChecked);
        buttonView.setEnabled(!(isChecked && !other1.isChecked() && !other2.isChecked()));
        other1.setEnabled(!(other1.isChecked() && !isChecked && !other2.isChecked()));
        other2.setEnabled(!(other2.isChecked() && !isChecked && !other1.isChecked()));
        if (activity.adapter != null) {
            if (key.equals("latin")) {
                activity.adapter.showLatin = isChecked;
            } else if (key.equals("translation")) {
                activity.adapter.showTranslation = isChecked;
            } else {
                activity.adapter.showArabic = isChecked;
            }
            activity.adapter.notifyDataSetChanged();
        }
    }
}
