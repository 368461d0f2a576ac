// Stand-in for Unity Ads' SCAR "ad that can be shown" interface under another of the app's names;
// see wa.AdPresenter.
package adunit;

public interface AdPresenter extends wa.AdPresenter {
}
