package app.quran.ui;

import android.telephony.TelephonyCallback;

import kotlin.jvm.functions.Function0;

/**
 * Forwards every call-state change, whatever the state, to NoOpCallStateHandler, which does
 * nothing. Needs API 31.
 */
public final class CallStateCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener {
    public final Function0<?> callStateHandler = NoOpCallStateHandler.INSTANCE;

    @Override
    public final void onCallStateChanged(int state) {
        this.callStateHandler.invoke();
    }
}
