// Stand-in for Unity Ads' SCAR load listener under another of the app's names; see
// adlisteners.AdLoadListener.
package wa;

public interface AdLoadListener extends adlisteners.AdLoadListener {
}
