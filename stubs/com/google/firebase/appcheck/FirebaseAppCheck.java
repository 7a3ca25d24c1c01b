// Stand-in for Firebase App Check (the component MainActivity sets up inline), with the fields of
// its implementation: the app it belongs to, its provider and the token refresh manager. It checks
// nothing.
package com.google.firebase.appcheck;

import com.google.firebase.FirebaseApp;

public class FirebaseAppCheck {
    public static class TokenRefreshManager {
        public boolean autoRefreshEnabled;
    }

    public final FirebaseApp firebaseApp;
    public Object appCheckProvider;
    public final TokenRefreshManager tokenRefreshManager = new TokenRefreshManager();

    public FirebaseAppCheck(FirebaseApp firebaseApp) {
        this.firebaseApp = firebaseApp;
    }
}
