// Stand-in for Unity Ads' SCAR ad base (the loaded Google ad object, ad) under the app's name
// ads1.AdHolder; kind 0 banner, 1 full-screen. cb.AdHolder and adcore.AdHolder are the same class
// under the app's other names.
package ads1;

public class AdHolder {
    public final int kind;
    public Object ad;

    public AdHolder(int kind) {
        this.kind = kind;
    }

    /** The listener of the last load run through execute; no ad is ever filled for it. */
    public Object loadListener;

    public void execute(Object listener) {
        this.loadListener = listener;
    }

    /** Runs a load with the given request (null: none); this base has nothing to load. */
    public void onResult(Object request) {
    }
}
