/*
 * Builds AdMob ad requests that carry the request agent label and an extras bundle setting
 * query_info_type. buildRequest starts from newBuilder and adds the ad string, so requestAgent
 * must be set before either method is called.
 */
package ads;

import android.os.Bundle;

import app.scar.ScarLabel;

import com.google.ads.mediation.admob.AdMobAdapter;

public final class AdRequestFactory {
    public ScarLabel requestAgent;

    public final com.google.android.gms.ads.AdRequest buildRequest(String adString) {
        com.google.android.gms.ads.AdRequest request = newBuilder().setAdString(adString).build();
        return request;
    }

    /**
     * Reads requestAgent.label directly, so a null requestAgent throws NullPointerException before
     * any builder exists.
     */
    public final com.google.android.gms.ads.AdRequest.Builder newBuilder() {
        com.google.android.gms.ads.AdRequest.Builder builder =
                new com.google.android.gms.ads.AdRequest.Builder().setRequestAgent(requestAgent.label);
        Bundle extras = new Bundle();
        extras.putString("query_info_type", "requester_type_5");
        return builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
    }
}
