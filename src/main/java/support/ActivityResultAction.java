package support;

import android.view.View;

import app.observers.TaskDispatcher;

/**
 * app.actions.ActivityResultAction under the name the screens use, with its owner also readable as
 * fragment. 17: "Open Settings" on the splash screen's offline sheet - the device settings open
 * (TaskDispatcher 14); the sheet stays for Retry on return.
 */
public class ActivityResultAction extends app.actions.ActivityResultAction {
    public final Object fragment;

    public ActivityResultAction(Object fragment, int id) {
        super(fragment, id);
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 17:
                new TaskDispatcher(this, 14).run();
                return;
            default:
                super.onClick(view);
        }
    }
}
