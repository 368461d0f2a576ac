package g;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Merged broadcast receiver. Kind 3: Glide's connectivity receiver of a ConnectivityMonitor; each
 * broadcast re-reads the connectivity state on the monitor's serial executor. Kind 13 is
 * ImageDisplayFragment's download-complete receiver (its behaviour belongs to that screen's area).
 */
public final class x_2 extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public x_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 3:
                app.tasks.ConnectivityMonitor.executor.execute(
                        new app.tasks.ConnectivityTask((app.tasks.ConnectivityMonitor) target, 2));
                return;
            default:
                return;
        }
    }
}
