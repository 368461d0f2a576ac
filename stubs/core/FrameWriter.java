package core;

import java.io.IOException;

/** Stands in for an HTTP/2 client internal of a newer OkHttp than the served 3.14.9 (its own classes there are final or package-private): the frame writer; update writes a ping frame. */
public interface FrameWriter {
    void update(int payload1, int payload2, boolean ack) throws IOException;
}
