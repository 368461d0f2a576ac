package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

/** Stands in for the webkit boundary interfaces (androidx.webkit and the WebView APK side are not served): a WebView's provider. */
public interface WebViewProviderBoundaryInterface {
    void addWebMessageListener(String jsObjectName, String[] allowedOriginRules, InvocationHandler listener);
}
