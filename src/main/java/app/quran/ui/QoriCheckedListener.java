/*
 * Keeps track of the checked radio button in a qori RadioGroup by writing its view id into a
 * shared Ref.ObjectRef. The code that owns the ref reads the choice later.
 */
package app.quran.ui;

import android.view.View;
import android.widget.RadioGroup;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class QoriCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final Ref.ObjectRef<Object> selectedQori;

    public QoriCheckedListener(Ref.ObjectRef<Object> selectedQori) {
        this.selectedQori = selectedQori;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        Ref.ObjectRef<Object> selectedQori = this.selectedQori;
        Intrinsics.checkNotNullParameter(selectedQori, "$selectedQori");
        Intrinsics.checkNotNullParameter(radioGroup, "radioGroup1");
        // The stored value is the checked button's view id, looked up from checkedId.
        View checkedView = radioGroup.findViewById(checkedId);
        // The id is stored boxed as an Integer in the Object slot, so readers must cast it back.
        selectedQori.element = checkedView.getId();
    }
}
