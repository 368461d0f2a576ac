package core;

import app.functions.Invokable;

/** Stands in for an HTTP/2 client internal of a newer OkHttp than the served 3.14.9 (its own classes there are final or package-private): a block run once as a queued task. */
public interface InvokeTask extends Invokable {
}
