package ads3;

import com.google.android.gms.ads.AdListener;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

/**
 * Unity Ads' SCAR banner listener set of BannerAdLoader (library code): the event handler (owner),
 * the banner (handler) and the banner's AdListener (AdListenerAdapter type 0).
 */
public final class ScarBannerListener extends ListenerHolder {
    public final AdListener loadCallback = new AdListenerAdapter(this, 0);
    public final ScarBannerAdHandler owner;
    public final BannerAdLoader handler;

    public ScarBannerListener(ScarBannerAdHandler owner, BannerAdLoader handler) {
        super(0);
        this.owner = owner;
        this.handler = handler;
    }
}
