/*
 * Handles completion of a task for a BackgroundTask host whose target is a MainActivity. On
 * success it gets a confirmation task, which is already complete when info.b is true and is
 * otherwise taken from a TaskCompletionSource whose receiver is sent along when
 * PlayCoreDialogWrapperActivity is started. CompleteCallback code 3 is attached to that task in
 * both cases. On failure nothing more happens unless showFallback is set, which calls
 * postMainAction on the activity.
 */
package app.ads;

import app.tasks.BackgroundTask;

import app.callbacks.CompleteCallback;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.internal.measurement.v5_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.ralvaza.wallpaper.main.MainActivity;

import i8.a_2;
import i8.b_2;
import i8.c_2;

public final class InAppUpdateListener implements OnCompleteListener {
    public final BackgroundTask host;
    public final v5_2 bridge;
    public final boolean showFallback;

    public InAppUpdateListener(BackgroundTask host, v5_2 bridge, boolean showFallback) {
        this.host = host;
        this.bridge = bridge;
        this.showFallback = showFallback;
    }

    @Override
    public final void onComplete(Task task) {
        BackgroundTask host = this.host;
        // getClass throws NullPointerException if host is null, before any other work is done.
        host.getClass();

        if (task.isSuccessful()) {
            a_2 result = (a_2) task.getResult();
            Activity activity = (MainActivity) host.target;
            bridge.getClass();

            Task<Void> confirmationTask;

            // The result must be a b_2 or this cast throws ClassCastException.
            b_2 info = (b_2) result;
            if (info.b) {
                confirmationTask = Tasks.forResult(null);
            } else {
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);

                intent.putExtra("confirmation_intent", info.a);
                // The wrapper activity receives the caller's current system UI visibility flags.
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());

                TaskCompletionSource<Void> completionSource = new TaskCompletionSource<>();
                intent.putExtra("result_receiver", new c_2((Handler) bridge.c, completionSource));
                activity.startActivity(intent);

                confirmationTask = completionSource.getTask();
            }

            confirmationTask.addOnCompleteListener(new CompleteCallback(host, 3));

            return;
        }

        if (showFallback) {
            ((MainActivity) host.target).postMainAction();
        }
    }
}
