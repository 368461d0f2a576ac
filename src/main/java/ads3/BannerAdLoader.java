package ads3;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class BannerAdLoader extends BaseAdLoader {
    public RelativeLayout container;
    public int width;
    public int height;
    public AdView adView;

    @Override
    public final void loadAdRequest(AdRequest adRequest) {
        // If either the container or the view is missing, nothing is added or loaded and no
        // callback is reached.
        if (container != null && adView != null) {
            // The view is added before loading so that the failure handler can remove it from this
            // container again.
            container.addView(adView);
            adView.setAdSize(new AdSize(width, height));
            adView.setAdUnitId(adConfig.adUnitId);
            // listenerHolder must be a ScarBannerListener here, or the cast throws
            // ClassCastException.
            adView.setAdListener(((ScarBannerListener) listenerHolder).loadCallback);
            adView.loadAd(adRequest);
        }
    }

    protected BannerAdLoader() {
        super(null, null, null, null);
    }
}
