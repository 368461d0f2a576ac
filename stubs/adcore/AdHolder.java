// Stand-in for Unity Ads' SCAR ad base under another of the app's names (see ads1.AdHolder), with
// what a load and a show need: context, ad metadata, the event listener (adEventSink) and the error
// handler (adapterListener).
package adcore;

import android.content.Context;

import adevent.AdEventSink;

import adunit.AdUnitConfig;

import com.google.android.gms.ads.AdRequest;
import com.unity3d.scar.adapter.common.c_2;

public abstract class AdHolder extends cb.AdHolder {
    public final Context context;
    public final AdUnitConfig config;
    public final c_2 adapterListener;
    public Object adEventSink;

    protected AdHolder(Context context, AdUnitConfig config, AdEventSink adEventSink, c_2 adapterListener, int kind) {
        super(kind);
        this.context = context;
        this.config = config;
        this.adEventSink = adEventSink;
        this.adapterListener = adapterListener;
    }

    public abstract void load(AdRequest request);

    @Override
    public void onResult(Object request) {
        load((AdRequest) request);
    }
}
