package bindings;

import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.q0_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.measurement.upload.MeasurementWrapper;

/**
 * View binding of a category's grid (fragment_category_grid): root, app bar, error block, loading
 * shimmer (also read as shimmer), grid, the toolbar's holder (its b is the Toolbar) and
 * pull-to-refresh.
 */
public final class ViewHolder {
    public final CoordinatorLayout root;
    public final LinearLayout appbar;
    public final MeasurementWrapper errorBinding;
    public final ShimmerFrameLayout spinner;
    public final ShimmerFrameLayout shimmer;
    public final RecyclerView recyclerView;
    public final q0_2 toolbarHolder;
    public final SwipeRefreshLayout swipeRefresh;

    public ViewHolder(CoordinatorLayout root, LinearLayout appbar, MeasurementWrapper errorBinding,
                      ShimmerFrameLayout spinner, RecyclerView recyclerView, q0_2 toolbarHolder,
                      SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.appbar = appbar;
        this.errorBinding = errorBinding;
        this.spinner = spinner;
        this.shimmer = spinner;
        this.recyclerView = recyclerView;
        this.toolbarHolder = toolbarHolder;
        this.swipeRefresh = swipeRefresh;
    }
}
