// Stand-in for the provider type of Google Play Core's in-app update component.
package binding;

public interface LazyProvider {
    Object provide();
}
