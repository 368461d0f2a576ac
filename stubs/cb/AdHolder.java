// Stand-in for Unity Ads' SCAR ad base under another of the app's names; see ads1.AdHolder.
package cb;

public class AdHolder extends ads1.AdHolder {
    public AdHolder(int kind) {
        super(kind);
    }
}
