// Stand-in for Google Play Core's in-app update context module (R8 merged it into this package).
package androidx.emoji2.text;

import android.content.Context;

public class p_2 {
    public final Context context;

    public p_2(Context context, int unused) {
        this.context = context;
    }
}
