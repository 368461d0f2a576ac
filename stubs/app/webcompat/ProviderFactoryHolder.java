package app.webcompat;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

/**
 * Stands in for the webkit boundary interfaces (androidx.webkit and the WebView APK side are not served): the holder of the WebView APK's provider factory. No compatible WebView
 * APK is present, so the factory refuses.
 */
public final class ProviderFactoryHolder {
    public static final WebViewProviderFactoryBoundaryInterface factory = new WebViewProviderFactoryBoundaryInterface() {
        @Override
        public InvocationHandler createWebView(WebView webView) {
            throw new UnsupportedOperationException("No compatible WebView APK is present");
        }
    };

    private ProviderFactoryHolder() {
    }
}
