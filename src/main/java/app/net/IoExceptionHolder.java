package app.net;

import java.io.IOException;

/** Holds an IOException that doesn't need to be declared. */
public final class IoExceptionHolder extends RuntimeException {
    /** The exception this holder was created with. */
    public final IOException originalException;
    /** The latest exception; starts out as the original one. */
    public IOException lastException;

    public IoExceptionHolder(IOException iOException) {
        // Passing the exception to super also makes it the cause, so getCause() returns it.
        super(iOException);
        originalException = iOException;
        lastException = iOException;
    }
}
