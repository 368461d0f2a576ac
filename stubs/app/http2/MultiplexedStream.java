package app.http2;

/** Stands in for an HTTP/2 client internal of a newer OkHttp than the served 3.14.9 (its own classes there are final or package-private): one stream of a connection. closeLater records the first reset code. */
public final class MultiplexedStream {
    public final MultiplexedConnection connection;
    public ResetCode errorCode;

    public MultiplexedStream(MultiplexedConnection connection) {
        this.connection = connection;
    }

    public final synchronized void closeLater(ResetCode code) {
        if (errorCode == null) {
            errorCode = code;
        }
    }
}
