// Stand-in for Unity Ads' SCAR ad base (ads1.AdHolder) under the name DispatchRunnable 5 uses.
package app.adcallbacks;

public class AdLoadCallback extends ads1.AdHolder {
    public AdLoadCallback(int kind) {
        super(kind);
    }
}
