// Stand-in for IronSource's static SDK facade: lifecycle calls do nothing; consent and metadata
// are only kept.
package com.ironsource.mediationsdk;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public final class IronSource {
    private static final Map<String, String> metaData = new HashMap<>();
    private static boolean consent;

    private IronSource() {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void setConsent(boolean given) {
        consent = given;
    }

    public static void setMetaData(String key, String value) {
        metaData.put(key, value);
    }
}
