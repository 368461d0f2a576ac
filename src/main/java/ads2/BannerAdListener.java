package ads2;

import com.google.android.gms.ads.AdListener;

import ads3.AdListenerAdapter;

/**
 * Unity Ads' SCAR banner listener set of BannerAd (library code): listener is the banner's
 * AdListener, which reports to the NativeBannerAdapter (AdListenerAdapter type 2).
 */
public final class BannerAdListener {
    public final AdListener listener;

    public BannerAdListener(NativeBannerAdapter adapter) {
        this.listener = new AdListenerAdapter(adapter, 2);
    }
}
