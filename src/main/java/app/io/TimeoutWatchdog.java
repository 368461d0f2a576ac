package app.io;

import java.io.IOException;
import java.io.InterruptedIOException;

import okio.AsyncTimeout;

/** okio's AsyncTimeout, with its timeout exception typed as okio makes it. */
public abstract class TimeoutWatchdog extends AsyncTimeout {
    @Override
    protected InterruptedIOException newTimeoutException(IOException cause) {
        InterruptedIOException e = new InterruptedIOException("timeout");
        if (cause != null) {
            e.initCause(cause);
        }
        return e;
    }
}
