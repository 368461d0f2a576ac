// Stand-in for Play Core's review-flow result receiver under the shrunk name i8.c_2: any result
// completes the task.
package i8;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

public class c_2 extends ResultReceiver {
    private final TaskCompletionSource<Void> source;

    public c_2(Handler handler, TaskCompletionSource<Void> source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.trySetResult(null);
    }
}
