// Stand-in for Play Core's merged request task under the shrunk name j8.i_2. Kind 0 runs the
// request task (next) on behalf of the manager; kind 2 is the review request itself, which the
// stand-in cannot serve: it fails the task with review error -1.
package j8;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import o6.j_2;

public class i_2 implements Runnable {
    private final TaskCompletionSource source;
    private final Object next;
    private final int kind;

    public i_2(Object owner, TaskCompletionSource source, Object next, int kind) {
        this.source = source;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((Runnable) next).run();
        } else {
            source.trySetException(new j_2(new Status(-1, "Review Error(-1)")));
        }
    }
}
