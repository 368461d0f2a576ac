package app.dispatch;

/** Stands in for the webkit boundary interfaces (androidx.webkit and the WebView APK side are not served): the merged holder that wraps a listener for the boundary; id 13 holds a web message listener. */
public final class CallbackWrapper {
    public final Object listener;
    public final int id;

    public CallbackWrapper(Object listener, int id) {
        this.listener = listener;
        this.id = id;
    }
}
