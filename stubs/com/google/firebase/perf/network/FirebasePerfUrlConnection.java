// Stand-in for Firebase Performance Monitoring's URL-connection wrapper (Firebase is not served by
// Maven Central). The audio download task passes its connections and streams through it; here they
// pass through unchanged and nothing is measured.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
