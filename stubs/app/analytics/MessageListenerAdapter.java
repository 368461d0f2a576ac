package app.analytics;

import app.dispatch.CallbackWrapper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Stands in for the webkit boundary interfaces (androidx.webkit and the WebView APK side are not served): the adapter a web message listener is handed to the WebView APK as. No
 * WebView APK calls it here, so every call answers null.
 */
public final class MessageListenerAdapter implements InvocationHandler {
    public final CallbackWrapper callback;

    public MessageListenerAdapter(CallbackWrapper callback) {
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        return null;
    }
}
