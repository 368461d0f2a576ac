package network;

/** The HTTP status of a server answer (okhttp3.Response), read as isSuccessful / b() and code / d. */
public final class RawResponse {
    public final int code;
    public final int d;
    private final okhttp3.Response response;

    public RawResponse(okhttp3.Response response) {
        this.response = response;
        this.code = response.code();
        this.d = this.code;
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public boolean b() {
        return isSuccessful();
    }
}
