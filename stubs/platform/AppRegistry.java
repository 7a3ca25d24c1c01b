// Stand-in for Firebase's FirebaseApp start-up (initializeApp / getInstance / get(component)): there
// is no Firebase project here, so it starts nothing and its only component is the App Check
// stand-in (MetricsService).
package platform;

import android.content.Context;

import metrics.MetricsService;
import remote.RemoteSettings;

public class AppRegistry {
    private static AppRegistry instance;

    private MetricsService appCheck;

    public static synchronized AppRegistry initialize(Context context) {
        if (instance == null) {
            instance = new AppRegistry();
        }
        return instance;
    }

    public static synchronized AppRegistry getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default app is not initialized.");
        }
        return instance;
    }

    /** Data collection is off. */
    public boolean isCollectionEnabled() {
        return false;
    }

    public <T> T get(Class<T> type) {
        if (type == MetricsService.class) {
            if (appCheck == null) {
                appCheck = new MetricsService(this);
            }
            return type.cast(appCheck);
        }
        if (type == RemoteSettings.class) {
            return type.cast(new RemoteSettings());
        }
        return null;
    }
}
