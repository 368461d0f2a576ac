package app.webview;

import android.net.Uri;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;

import org.json.JSONException;

import app.webcompat.ReplyProxy;

/** Listener for messages posted from JavaScript to an object injected into a WebView. */
public interface BridgeInvoker {
    /** Called when a message is received. */
    void invoke(WebView webView, DataAccessor dataAccessor, Uri uri, boolean mainFrame, ReplyProxy replyProxy) throws IllegalAccessException, InvocationTargetException, JSONException;
}
