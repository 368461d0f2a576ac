// Stand-in for Unity Ads' SCAR banner (cb.BannerAdAdapter) under the name DispatchRunnable 6 uses.
package app.wallpaper.callbacks;

public class BannerAdAdapter extends cb.BannerAdAdapter {
}
