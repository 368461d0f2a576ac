package app.webcompat;

/** Stands in for the webkit boundary interfaces (androidx.webkit and the WebView APK side are not served): the WebView feature table. No feature is supported here. */
public final class WebFeatures {
    public static final WebFeatures WEB_MESSAGE_LISTENER = new WebFeatures();

    private WebFeatures() {
    }

    public boolean isSupported() {
        return false;
    }

    public static UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
