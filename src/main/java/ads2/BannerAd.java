/*
 * Attaches a banner view to a layout and requests an ad into it; the container, size and view
 * fields are assigned on the object after construction, then load wires everything up.
 */
package ads2;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import adcore.AdHolder;

public final class BannerAd extends AdHolder {

    public RelativeLayout container;
    public int adWidth;
    public int adHeight;
    public AdView adView;

    protected BannerAd() {
        super(null, null, null, null, 0);
    }

    @Override
    public final void load(AdRequest request) {
        ViewGroup container = this.container;
        // Load does nothing if the container or the view is unset, and the event sink must be a
        // BannerAdListener or the cast throws.
        if (container != null) {
            AdView adView = this.adView;
            if (adView != null) {
                container.addView(adView);
                adView.setAdSize(new AdSize(this.adWidth, this.adHeight));
                adView.setAdUnitId(config.adUnitId);
                adView.setAdListener(((BannerAdListener) this.adEventSink).listener);
                adView.loadAd(request);
            }
        }
    }
}
