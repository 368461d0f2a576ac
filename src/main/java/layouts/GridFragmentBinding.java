/*
 * Passes the trending tab's grid views straight to the shared grid binding and adds no fields or
 * behaviour.
 */
package layouts;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.measurement.upload.MeasurementWrapper;

/** bindings.GridLayoutBinding under the name the trending tab uses. */
public class GridFragmentBinding extends bindings.GridLayoutBinding {
    public GridFragmentBinding(CoordinatorLayout root, MeasurementWrapper errorBinding, ShimmerFrameLayout shimmerLayout,
                               RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, int kind) {
        // All six arguments, kind included, go to the parent unchanged and in the same order.
        super(root, errorBinding, shimmerLayout, recyclerView, swipeRefreshLayout, kind);
    }
}
