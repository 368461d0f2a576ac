package core;

import java.io.IOException;

/**
 * Stands in for an HTTP/2 client internal of a newer OkHttp than the served 3.14.9 (its own classes there are final or package-private): the connection's writer side: the frame writer and the failure it
 * ends in. handleError keeps the first failure.
 */
public class PlayerHolder {
    public FrameWriter player;
    public IOException failure;

    public void handleError(IOException e) {
        if (failure == null) {
            failure = e;
        }
    }
}
