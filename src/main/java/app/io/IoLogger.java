package app.io;

import java.util.logging.Logger;

/** The logger the I/O watchdogs report failures to. */
public final class IoLogger {
    public static final Logger logger = Logger.getLogger("okio.Okio");

    private IoLogger() {
    }
}
