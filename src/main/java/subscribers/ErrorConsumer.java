package subscribers;

import android.util.Log;

/** Receives the failure of a background task; it is logged. */
public class ErrorConsumer {
    public void accept(Throwable error) {
        Log.e("ErrorConsumer", "background task failed", error);
    }
}
