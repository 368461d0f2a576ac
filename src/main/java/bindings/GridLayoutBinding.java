package bindings;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.measurement.upload.MeasurementWrapper;

/**
 * View binding of the grid tabs (fragment_home_grid, fragment_grid_videos, fragment_trending,
 * fragment_categories): root, error block, loading shimmer, list and pull-to-refresh, each under
 * the names the screens and their observers read. GridFragmentBinding and ListScreenBinding are
 * this class under other names; kind tells which layout it was made from.
 */
public class GridLayoutBinding {
    public final CoordinatorLayout root;
    public final MeasurementWrapper errorBinding;
    public final ShimmerFrameLayout shimmerLayout;
    public final ShimmerFrameLayout shimmer;
    public final LoadingShimmer loadingView;
    public final LoadingShimmer progressView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final int kind;

    public GridLayoutBinding(CoordinatorLayout root, MeasurementWrapper errorBinding, ShimmerFrameLayout shimmerLayout,
                             RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, int kind) {
        this.root = root;
        this.errorBinding = errorBinding;
        this.shimmerLayout = shimmerLayout;
        this.shimmer = shimmerLayout;
        this.loadingView = new LoadingShimmer(shimmerLayout);
        this.progressView = loadingView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.swipeRefresh = swipeRefreshLayout;
        this.kind = kind;
    }
}
