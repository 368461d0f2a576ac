package app.dialogs;

import com.ralvaza.wallpaper.main.MainActivity;

/** The rate prompt, dialogs.PromptDialog, under the drawer's name. */
public class ActionDialog extends dialogs.PromptDialog {

    public ActionDialog(MainActivity activity, boolean automatic, Object callback) {
        super(activity, automatic, callback);
    }
}
