package app.quran.helper;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalrenor.alquran_indonesia.ActivityQuran;

/**
 * The "latin" switch of the reading-mode sheet. It puts the choice in the sheet's editor (saved
 * only by the save button), shows it in the list at once, and disables whichever switch is the only
 * one left on, so the three can never all be off.
 */
public final class LatinSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityQuran activity;
    public final SwitchMaterial other1;
    public final SwitchMaterial other2;
    public final SharedPreferences.Editor editor;

    public LatinSwitchListener(ActivityQuran activity, SwitchMaterial other1, SwitchMaterial other2, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.other1 = other1;
        this.other2 = other2;
        this.editor = editor;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        editor.putBoolean("latin", isChecked);
        buttonView.setEnabled(!(isChecked && !other1.isChecked() && !other2.isChecked()));
        other1.setEnabled(!(other1.isChecked() && !isChecked && !other2.isChecked()));
        other2.setEnabled(!(other2.isChecked() && !isChecked && !other1.isChecked()));
        if (activity.adapter != null) {
            activity.adapter.showLatin = isChecked;
            activity.adapter.notifyDataSetChanged();
        }
    }
}
