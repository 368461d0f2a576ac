package ads2;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

/**
 * Unity Ads' SCAR banner owner of BannerAd (library code): the event handler (listener) and the
 * banner.
 */
public final class NativeBannerAdapter {
    public final ScarBannerAdHandler listener;
    public final BannerAd bannerAd;

    public NativeBannerAdapter(ScarBannerAdHandler listener, BannerAd bannerAd) {
        this.listener = listener;
        this.bannerAd = bannerAd;
    }
}
