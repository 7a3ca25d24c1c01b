// Stand-in for Google Play Billing's immutable list: a copy of a collection (v), and the empty one (D).
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class e_2 extends c_2 {
    public static final e_2 D = new e_2(Collections.emptyList());

    private final List items;

    private e_2(Collection items) {
        this.items = Collections.unmodifiableList(new ArrayList(items));
    }

    public static e_2 v(Collection items) {
        return new e_2(items);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
