// Stand-in for Material's dropdown end-icon delegate (text field internals no served class exposes):
// the watcher it adds to its AutoCompleteTextView, whether the popup showed when last looked at, and
// the end icon's checked state, which follows the popup.
package app.runnables;

import android.text.TextWatcher;

public class AutoCompleteIconDelegate {
    public TextWatcher textWatcher;
    public boolean popupShowing;
    public boolean endIconChecked;

    public void onPopupShowingChanged(boolean showing) {
        endIconChecked = showing;
    }
}
