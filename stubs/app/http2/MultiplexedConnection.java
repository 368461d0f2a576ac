package app.http2;

import app.worker.TaskQueue;

import core.PlayerHolder;

/** Stands in for an HTTP/2 client internal of a newer OkHttp than the served 3.14.9 (its own classes there are final or package-private): the connection: its name, task queue and ping counters. */
public final class MultiplexedConnection extends PlayerHolder {
    public final String name;
    public final TaskQueue taskQueue;
    public long pingsSent;
    public long pongsReceived;
    public long pongDeadline;

    public MultiplexedConnection(String name, TaskQueue taskQueue) {
        this.name = name;
        this.taskQueue = taskQueue;
    }
}
