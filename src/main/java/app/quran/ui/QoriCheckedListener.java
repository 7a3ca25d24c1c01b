package app.quran.ui;

import android.view.View;
import android.widget.RadioGroup;

import com.jalrenor.alquran_indonesia.QuranMp3Activity;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps selectedQori set to the view id of the checked radio button.
 */
public final class QoriCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final Ref.ObjectRef<Object> selectedQori;

    public QoriCheckedListener(Ref.ObjectRef<Object> selectedQori) {
        this.selectedQori = selectedQori;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // reading the static field makes sure the activity class is initialized
        int initMarker = QuranMp3Activity.INIT_MARKER;
        Ref.ObjectRef<Object> selectedQori = this.selectedQori;
        Intrinsics.checkNotNullParameter(selectedQori, "$selectedQori");
        Intrinsics.checkNotNullParameter(radioGroup, "radioGroup1");
        // The stored value is the checked button's view id, looked up from i.
        View checkedView = radioGroup.findViewById(i);
        selectedQori.element = checkedView.getId();
    }
}
