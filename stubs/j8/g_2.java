// Stand-in for Play Core's "request finished" listener under the shrunk name j8.g_2: drops the
// finished request from the manager's pending list.
package j8;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class g_2 implements OnCompleteListener {
    private final k_2 manager;
    private final TaskCompletionSource source;

    public g_2(k_2 manager, TaskCompletionSource source) {
        this.manager = manager;
        this.source = source;
    }

    @Override
    public void onComplete(Task task) {
        synchronized (manager.f) {
            manager.e.remove(source);
        }
    }
}
