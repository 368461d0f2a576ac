package cb;

import ads3.AdListenerAdapter;

import com.google.android.gms.ads.AdListener;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

/**
 * Unity Ads' SCAR banner listener set (library code): the event handler (listener), the banner,
 * and the banner's AdListener (AdListenerAdapter type 1).
 */
public class RewardedAdAdapter {
    public final ScarBannerAdHandler listener;
    public final BannerAdAdapter bannerAdapter;
    public final AdListener adListener = new AdListenerAdapter(this, 1);

    public RewardedAdAdapter(ScarBannerAdHandler listener, BannerAdAdapter bannerAdapter) {
        this.listener = listener;
        this.bannerAdapter = bannerAdapter;
    }
}
