package ef;

import network.RawResponse;
import network.TaskResult;

/** network.TaskResult under its shrunk field names: a = raw, b = body. */
public class u0_2 extends TaskResult {
    public final RawResponse a;
    public final Object b;

    public u0_2(RawResponse raw, Object body) {
        super(raw, body);
        this.a = raw;
        this.b = body;
    }
}
