package app.customtabs;

import android.net.Uri;
import android.os.Bundle;

/** Stands in for the custom tabs AIDL (androidx.browser is not served): androidx.browser's CustomTabsCallback: every event is ignored unless overridden. */
public class SessionCallback {
    public void onChannelReady(Bundle extras) {
    }

    public void onExtraCallback(Bundle extras, String name) {
    }

    public void onMessage(Bundle extras, String message) {
    }

    public void onRelationValidated(int relation, Uri origin, boolean result, Bundle extras) {
    }

    public void onResized(int height, int width, Bundle extras) {
    }
}
