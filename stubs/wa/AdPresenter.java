// Stand-in for Unity Ads' SCAR "ad that can be shown" interface under the app's name
// wa.AdPresenter (a() is the shrunk name of show()); adunit.AdPresenter is the same.
package wa;

import android.app.Activity;

public interface AdPresenter {
    void show(Activity activity);

    default void a(Activity activity) {
        show(activity);
    }
}
