package app.http2;

/** Stands in for an HTTP/2 client internal of a newer OkHttp than the served 3.14.9 (its own classes there are final or package-private): the stream reset error code. */
public enum ResetCode {
    CANCEL
}
