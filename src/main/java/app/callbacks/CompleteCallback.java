package app.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Merged completion listener. Id 3: the end of the in-app review flow (InAppUpdateListener); the
 * flow tells nothing about what the user did, so nothing follows.
 */
public final class CompleteCallback implements OnCompleteListener {
    public final Object owner;
    public final int id;

    public CompleteCallback(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onComplete(Task task) {
    }
}
