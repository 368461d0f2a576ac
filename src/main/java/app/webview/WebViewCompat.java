package app.webview;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.util.Set;

import app.analytics.MessageListenerAdapter;
import app.dispatch.CallbackWrapper;
import app.support.ValueHolder;
import app.webcompat.ProviderFactoryHolder;
import app.webcompat.WebFeatures;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/**
 * Compatibility library for WebViewProvider functionality.
 */
public abstract class WebViewCompat {
    public static final int NO_FLAGS = 0;
    static {
        Uri.parse("*");
        Uri.parse("");
    }

    /**
     * Adds a {@link BridgeInvoker} that receives messages posted from JavaScript through the
     * injected object for frames whose origin matches one of the given rules.
     *
     * @param webview                The WebView instance that adds the listener.
     * @param jsObjectName           The name of the injected JavaScript object.
     * @param allowedOriginRules     The origin rules to match against.
     * @param listener The listener to add.
     * @throws RuntimeException         If not supported on this device.
     */
    public static void addWebMessageListener(
            WebView webview,
            String jsObjectName,
            Set<String> allowedOriginRules,
            BridgeInvoker listener) {
        // The feature is checked before any provider is created. Unsupported devices get the
        // RuntimeException from WebFeatures.unsupported.
        if (!WebFeatures.WEB_MESSAGE_LISTENER.isSupported()) {
            throw WebFeatures.unsupported();
        }
        ValueHolder provider = createProvider(webview);
        // The rules are copied into an array because the boundary interface takes String[].
        String[] rules = allowedOriginRules.toArray(new String[0]);
        WebViewProviderBoundaryInterface boundary = (WebViewProviderBoundaryInterface) provider.value;
        // The listener is wrapped twice so the boundary interface can call it through the adapter.
        CallbackWrapper callback = new CallbackWrapper(listener, 13);
        boundary.addWebMessageListener(jsObjectName, rules, new MessageListenerAdapter(callback));
    }

    /**
     * Reads the loaded WebView package through reflection on android.webkit.WebViewFactory.
     */
    public static PackageInfo getLoadedPackageInfo() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // WebViewFactory is reached through reflection. The method is static, so invoke receives a
        // null target, and reflection failures surface as the declared checked exceptions.
        return (PackageInfo) Class.forName("android.webkit.WebViewFactory").getMethod("getLoadedPackageInfo")
                .invoke(null);
    }

    public static ValueHolder createProvider(WebView webView) {
        // Every call builds a new provider holder. Its value is the boundary interface that
        // addWebMessageListener casts.
        return new ValueHolder(ProviderFactoryHolder.factory.createWebView(webView), 21);
    }
}
