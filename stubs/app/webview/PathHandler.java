package app.webview;

/** Stands in for androidx.webkit's asset loader (not served): the path matcher: which scheme, authority and path prefix go to which target. */
public final class PathHandler {
    public final boolean allowCleartext;
    public final String authority;
    public final String pathPrefix;
    public final HandlerTarget target;

    public PathHandler(String authority, String pathPrefix, boolean allowCleartext, HandlerTarget target) {
        this.authority = authority;
        this.pathPrefix = pathPrefix;
        this.allowCleartext = allowCleartext;
        this.target = target;
    }
}
