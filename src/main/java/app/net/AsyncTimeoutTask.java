/*
 * A timeout watchdog whose reaction depends on type, which is fixed at construction. Type 0
 * cancels a Cancelable target, type 1 resets a multiplexed stream and may ping its connection, and
 * any other type closes a socket. newTimeoutException builds the exception reported when the
 * watchdog fires. throwIfTimedOut, called after the guarded work, checks exit() and throws that
 * exception without a checked declaration.
 */
package app.net;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.common.SocketErrors;
import app.http2.MultiplexedConnection;
import app.http2.MultiplexedStream;
import app.http2.ResetCode;
import app.io.IoLogger;
import app.io.TimeoutWatchdog;
import app.util.MathUtil;
import app.worker.DeferredTask;
import app.worker.TaskQueue;

public final class AsyncTimeoutTask extends TimeoutWatchdog {
    public final int type;
    public final Object target;

    public AsyncTimeoutTask(Object obj, int i) {
        type = i;
        target = obj;
    }

    public AsyncTimeoutTask(Socket socket) {
        type = 2;
        target = socket;
    }

    @Override
    public final InterruptedIOException newTimeoutException(IOException iOException) {
        // Types 1 and 2 report a SocketTimeoutException with the message "timeout" and chain the
        // given IOException as its cause when there is one; type 0 uses the base class's
        // exception.
        switch ((int) type) {
            case 1:
                InterruptedIOException socketTimeoutException = new SocketTimeoutException("timeout");
                if (iOException != null) {
                    socketTimeoutException.initCause(iOException);
                }
                return socketTimeoutException;

            case 2:
                InterruptedIOException socketTimeoutException2 = new SocketTimeoutException("timeout");
                if (iOException != null) {
                    socketTimeoutException2.initCause(iOException);
                }
                return socketTimeoutException2;

            default:
                return super.newTimeoutException(iOException);
        }
    }

    @Override
    public final void timedOut() {
        Object obj = target;
        switch ((int) type) {
            case 0:
                ((Cancelable) obj).cancel();
                break;

            case 1:
                // The stream is cancelled first; the connection then decides whether a liveness
                // ping is needed.
                MultiplexedStream stream = (MultiplexedStream) obj;
                stream.closeLater(ResetCode.CANCEL);
                MultiplexedConnection connection = stream.connection;
                synchronized (connection) {
                    long j = connection.pingsSent;
                    // Fewer pongs than pings means a ping is still outstanding, so no second one
                    // is sent. With pingsSent 3 and pongsReceived 2 the method returns here; with
                    // 3 and 3, pingsSent becomes 4.
                    if (connection.pongsReceived < j) {
                        return;
                    }
                    connection.pingsSent = j + 1;
                    // The pong deadline is one second (1,000,000,000 ns) from now.
                    connection.pongDeadline = System.nanoTime() + 1000000000;
                }
                TaskQueue taskQueue = connection.taskQueue;
                String taskName = MathUtil.concat(new StringBuilder(), connection.name, " ping");
                // The ping task is named after the connection plus " ping" and is scheduled with
                // zero delay, after the lock is released.
                taskQueue.schedule(new DeferredTask(taskName, connection), 0L);
                break;

            // Any type other than 0 or 1 treats the target as a Socket. Closing it makes blocked
            // reads and writes on that socket fail.
            default: //2
                Socket socket = (Socket) obj;
                try {
                    socket.close();
                } catch (Exception e) {
                    Logger logger = IoLogger.logger;
                    Level level = Level.WARNING;
                    StringBuilder stringBuilder = new StringBuilder("Failed to close timed out socket ");
                    stringBuilder.append(socket);
                    logger.log(level, stringBuilder.toString(), e);
                } catch (AssertionError assertionError) {
                    // AssertionErrors that SocketErrors.isIgnorable accepts are logged like other
                    // close failures; any other AssertionError propagates.
                    if (SocketErrors.isIgnorable(assertionError)) {
                        Logger logger2 = IoLogger.logger;
                        Level level2 = Level.WARNING;
                        StringBuilder stringBuilder2 = new StringBuilder("Failed to close timed out socket ");
                        stringBuilder2.append(socket);
                        logger2.log(level2, stringBuilder2.toString(), assertionError);
                    } else {
                        throw assertionError;
                    }
                }
                break;
        }
    }

    /**
     * exit() reports whether the timeout fired. The exception, and anything exit() throws, goes
     * out through rethrowUnchecked, so no throws clause is needed.
     */
    public final void throwIfTimedOut() {
        try {
            if (exit()) {
                throw newTimeoutException(null);
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to a type parameter is erased, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
