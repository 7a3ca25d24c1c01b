// Stand-in for Firebase App Check (the component MainActivity sets up inline): the app it belongs to
// (container), its provider (settings) and the token refresher (tracker). It checks nothing.
package metrics;

import platform.AppRegistry;

public class MetricsService {
    public static class Tracker {
        public boolean enabled;
    }

    public final AppRegistry container;
    public Object settings;
    public final Tracker tracker = new Tracker();

    public MetricsService(AppRegistry container) {
        this.container = container;
    }
}
