package app.webview;

/** Stands in for androidx.webkit's asset loader (not served): what a path handler hands a matched path to. */
public interface HandlerTarget {
}
