package app.quran.ui;

import android.telephony.TelephonyCallback;

import kotlin.jvm.functions.Function0;

/**
 * Forwards every call-state change, whatever the state, to ProductFactory's handler. Needs API 31.
 */
public final class PhoneStateListener2 extends TelephonyCallback implements TelephonyCallback.CallStateListener {
    public final Function0<?> callStateHandler = ProductFactory.INSTANCE;

    @Override
    public final void onCallStateChanged(int i) {
        this.callStateHandler.invoke();
    }
}
