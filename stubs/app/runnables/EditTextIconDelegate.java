// Stand-in for Material's clear-text end-icon delegate (text field internals no served class
// exposes): the watcher it adds to its EditText.
package app.runnables;

import android.text.TextWatcher;

public class EditTextIconDelegate {
    public TextWatcher textWatcher;
}
