// Stand-in for Google Play Billing's immutable collection type (the supertype of e_2).
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public abstract class c_2 extends AbstractList {
}
