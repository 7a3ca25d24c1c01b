// Stand-in for Google Play Core's in-app update component (R8 merged it into this package): its
// provider I gives the one update manager.
package androidx.appcompat.widget;

import appupdate.UpdateManager;
import binding.LazyProvider;

public class o4_2 {
    public final Object I;

    public o4_2(androidx.emoji2.text.p_2 module) {
        UpdateManager manager = new UpdateManager(module.context);
        I = (LazyProvider) () -> manager;
    }
}
