package bindings;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * A grid's loading shimmer under the names its observers call: startLoading / stopLoading /
 * hideLoading and hide / reset are startShimmer / stopShimmer / hideShimmer and stopShimmer /
 * hideShimmer of the ShimmerFrameLayout.
 */
public final class LoadingShimmer {
    public final ShimmerFrameLayout view;

    public LoadingShimmer(ShimmerFrameLayout view) {
        this.view = view;
    }

    public void setVisibility(int visibility) {
        view.setVisibility(visibility);
    }

    public void stopShimmer() {
        view.stopShimmer();
    }

    public void hideShimmer() {
        view.hideShimmer();
    }

    public void startLoading() {
        view.startShimmer();
    }

    public void stopLoading() {
        view.stopShimmer();
    }

    public void hideLoading() {
        view.hideShimmer();
    }

    public void hide() {
        view.stopShimmer();
    }

    public void reset() {
        view.hideShimmer();
    }
}
