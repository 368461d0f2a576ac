// Stand-in for Unity Ads' SCAR ad metadata (placement's Google ad unit id and the ad string of the
// query) under the app's name wa.AdUnitConfig; adunit.AdUnitConfig is the same under another name.
package wa;

public class AdUnitConfig {
    public final String adUnitId;
    private final String adString;

    public AdUnitConfig(String adUnitId, String adString) {
        this.adUnitId = adUnitId;
        this.adString = adString;
    }

    public String getAdString() {
        return adString;
    }
}
