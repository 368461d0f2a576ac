package app.webcompat;

/** Stands in for the webkit boundary interfaces (androidx.webkit and the WebView APK side are not served): the proxy a web message listener replies through. */
public abstract class ReplyProxy {
}
