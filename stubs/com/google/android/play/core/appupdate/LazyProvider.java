// Stand-in for the internal provider type of Google Play Core's in-app update component.
package com.google.android.play.core.appupdate;

public interface LazyProvider {
    Object provide();
}
