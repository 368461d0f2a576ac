// Stand-in for Play Core's service-connection manager under the shrunk name j8.k_2: f the lock,
// e the pending requests, k the request counter, b the logger, a() the handler requests run on.
// The stand-in never connects (see i8.e_2), so none is ever made.
package j8;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import p6.r_2;

public class k_2 {
    public final Object f = new Object();
    public final List<TaskCompletionSource> e = new ArrayList<>();
    public final AtomicInteger k = new AtomicInteger();
    public final r_2 b = new r_2("ReviewService");
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler a() {
        return handler;
    }
}
