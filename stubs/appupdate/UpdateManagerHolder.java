// Stand-in for Google Play Core's in-app update: the singleton holder of AppUpdateManagerFactory
// (whose create() MainActivity inlines).
package appupdate;

public class UpdateManagerHolder {
    public static androidx.appcompat.widget.o4_2 component;
}
