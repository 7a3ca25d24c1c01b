// Stand-in for Firebase's FirebaseApp start-up (initializeApp / getInstance / get(component)): there
// is no Firebase project here, so it starts nothing and its only components are the App Check
// stand-ins (FirebaseAppCheck and its Play Integrity provider).
package com.google.firebase;

import android.content.Context;

import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.playintegrity.internal.PlayIntegrityAppCheckProvider;

public class FirebaseApp {
    private static FirebaseApp instance;

    private FirebaseAppCheck appCheck;

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default app is not initialized.");
        }
        return instance;
    }

    /** Data collection is off. */
    public boolean isDataCollectionDefaultEnabled() {
        return false;
    }

    public <T> T get(Class<T> type) {
        if (type == FirebaseAppCheck.class) {
            if (appCheck == null) {
                appCheck = new FirebaseAppCheck(this);
            }
            return type.cast(appCheck);
        }
        if (type == PlayIntegrityAppCheckProvider.class) {
            return type.cast(new PlayIntegrityAppCheckProvider());
        }
        return null;
    }
}
