package network;

/** A server answer (Retrofit's Response): the HTTP status and the converted body, null on an error code. */
public class TaskResult {
    public final RawResponse raw;
    public final Object body;

    public TaskResult(RawResponse raw, Object body) {
        this.raw = raw;
        this.body = body;
    }
}
