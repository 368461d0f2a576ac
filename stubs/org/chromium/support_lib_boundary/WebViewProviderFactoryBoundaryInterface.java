package org.chromium.support_lib_boundary;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

/** Stands in for the webkit boundary interfaces (androidx.webkit and the WebView APK side are not served): the factory of WebView providers. */
public interface WebViewProviderFactoryBoundaryInterface {
    InvocationHandler createWebView(WebView webView);
}
