/*
 * Shared base for the ad loaders. It holds the context, ad unit config, query info and error
 * callback, builds an AdRequest from the query info and the config's ad string, and hands that
 * request to the subclass's loadAdRequest. Subclasses set listenerHolder in their constructors,
 * and adObject receives a loaded ad for later display.
 */
package ads3;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;
import com.google.android.gms.ads.query.QueryInfo;

import wa.AdLoadListener;
import wa.AdUnitConfig;

public abstract class BaseAdLoader {
    public final Context context;
    public final AdUnitConfig adConfig;
    public final QueryInfo queryInfo;
    /**
     * Set by each subclass constructor; loadAd dereferences it whenever a listener is given.
     */
    public ListenerHolder listenerHolder;
    public final com.unity3d.scar.adapter.common.c_2 callback;
    public Object adObject;

    public BaseAdLoader(Context context,
                        AdUnitConfig adConfig,
                        QueryInfo queryInfo,
                        com.unity3d.scar.adapter.common.c_2 callback) {
        this.context = context;
        this.adConfig = adConfig;
        this.queryInfo = queryInfo;
        this.callback = callback;
    }

    public final void loadAd(AdLoadListener listener) {
        AdUnitConfig adConfig = this.adConfig;
        QueryInfo queryInfo = this.queryInfo;
        if (queryInfo != null) {
            AdInfo adInfo = new AdInfo(queryInfo, adConfig.getAdString());
            AdRequest adRequest = new AdRequest.Builder().setAdInfo(adInfo).build();
            // The listener is stored before the request starts, so load callbacks can reach it; a
            // null listener leaves any earlier one in place.
            if (listener != null) listenerHolder.setListener(listener);
            loadAdRequest(adRequest);
        } else {
            // Without query info no request can be built, so the error handler is told instead.
            com.unity3d.scar.adapter.common.a_2 adError = com.unity3d.scar.adapter.common.a_2.b(adConfig);
            callback.handleError(adError);
        }
    }

    /**
     * Receives a request that already carries the ad info; implementations start the actual SDK
     * load with it.
     */
    public abstract void loadAdRequest(AdRequest adRequest);
}
