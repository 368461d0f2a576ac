// Stand-in for Unity Ads' SCAR ad metadata under another of the app's names; see wa.AdUnitConfig.
package adunit;

public class AdUnitConfig extends wa.AdUnitConfig {
    public AdUnitConfig(String adUnitId, String adString) {
        super(adUnitId, adString);
    }
}
