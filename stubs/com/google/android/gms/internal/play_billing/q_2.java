// Stand-in for Google Play Billing's log and bundle helpers: warnings go to the log; a missing
// bundle reads as an error (6) with no message.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public class q_2 {
    public static void e(String tag, String message) {
        Log.w(tag, message);
    }

    public static void f(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static int a(Bundle bundle, String tag) {
        return bundle == null ? 6 : bundle.getInt("RESPONSE_CODE", 6);
    }

    public static String c(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }
}
