package cb;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

/**
 * Unity Ads' SCAR banner (library code): the container the banner view is put in.
 */
public class BannerAdAdapter extends AdHolder {
    public ViewGroup container;
    public AdView adView;

    public BannerAdAdapter() {
        super(0);
    }
}
