// Stand-in for Unity Ads' SCAR load listener (told when an ad has loaded) under the app's name
// adlisteners.AdLoadListener; wa.AdLoadListener is the same under another name.
package adlisteners;

public interface AdLoadListener {
    void onAdLoaded();
}
