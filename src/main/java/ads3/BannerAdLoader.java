/*
 * Loads a banner ad: the constructor creates an AdView and a ScarBannerListener bound to this
 * loader. loadAdRequest, reached through BaseAdLoader.loadAd, adds the view to the container,
 * sizes it from width and height and starts the request.
 */
package ads3;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

import wa.AdUnitConfig;

public final class BannerAdLoader extends BaseAdLoader {
    public RelativeLayout container;
    public int width;
    public int height;
    public AdView adView;

    @Override
    public final void loadAdRequest(AdRequest adRequest) {
        // Nothing is loaded unless both the container and the view exist; the view sits in the
        // container during the load, which is why a failure in AdListenerAdapter removes it again.
        if (container != null && adView != null) {
            container.addView(adView);
            adView.setAdSize(new AdSize(width, height));
            adView.setAdUnitId(adConfig.adUnitId);
            // The cast relies on the constructor having made listenerHolder a ScarBannerListener;
            // its loadCallback receives the load events.
            adView.setAdListener(((ScarBannerListener) listenerHolder).loadCallback);
            adView.loadAd(adRequest);
        }
    }

    protected BannerAdLoader(Context context,
                             RelativeLayout container,
                             QueryInfo queryInfo,
                             AdUnitConfig adConfig,
                             int width,
                             int height,
                             com.unity3d.scar.adapter.common.c_2 callback,
                             ScarBannerAdHandler scarBannerAdHandler) {
        super(context, adConfig, queryInfo, callback);
        this.container = container;
        this.width = width;
        this.height = height;
        adView = new AdView(context);
        // The listener gets this loader, so its callbacks can reach container and adView.
        listenerHolder = new ScarBannerListener(scarBannerAdHandler, this);
    }
}
