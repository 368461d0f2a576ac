package app.accessibility;

import android.view.View;

/** AndroidX's AccessibilityViewCommand shape: performs an accessibility action on a view. */
public interface ViewCommand {

    boolean onViewClick(View view);
}
