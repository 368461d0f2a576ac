// Stand-in for the User Messaging Platform's per-app component under its shrunk name c7.c_2: f
// provides the consent-form store, l the consent information (the same providers as
// consent.AdContainerHolder's).
package c7;

import android.content.Context;

import consent.AdContainerHolder;

public class c_2 extends AdContainerHolder {
    private static c_2 instance;

    public final v0_2 f = (v0_2) formHolder;
    public final v0_2 l = (v0_2) consentInfoHolder;

    private c_2() {
    }

    public static synchronized c_2 c(Context context) {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }
}
