package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** SwipeRefreshLayout's refresh listener under the name the favourites screen implements. */
public interface RefreshListener extends SwipeRefreshLayout.OnRefreshListener {
}
