// Stand-in for the User Messaging Platform's consent-form factory: formProvider gives the form
// built from the request settings and the form description.
// The shrunk build also uses this class, through its second constructor, as the favourites
// screen's view binding (the app's own code, not a stand-in): root, app bar, the empty-state block,
// the grid (list), the toolbar's holder (its b is the Toolbar) and pull-to-refresh (also read as
// swipeRefreshLayout).
package app.ui.widget;

import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import consent.ConsentForm;
import consent.ConsentFormData;
import consent.ConsentServiceHolder;

public class ConsentFormBuilder {
    public final ConsentServiceHolder formProvider;
    public CoordinatorLayout root;
    public LinearLayout appbar;
    public LinearLayout emptyContainer;
    public RecyclerView list;
    public Object toolbar;
    public SwipeRefreshLayout refreshLayout;
    public SwipeRefreshLayout swipeRefreshLayout;

    public ConsentFormBuilder(Object settings, ConsentFormData formData) {
        this.formProvider = new ConsentServiceHolder(ConsentForm::new);
    }

    public ConsentFormBuilder(CoordinatorLayout root, LinearLayout appbar, LinearLayout emptyContainer,
                              RecyclerView list, Object toolbar, SwipeRefreshLayout refreshLayout) {
        this.formProvider = null;
        this.root = root;
        this.appbar = appbar;
        this.emptyContainer = emptyContainer;
        this.list = list;
        this.toolbar = toolbar;
        this.refreshLayout = refreshLayout;
        this.swipeRefreshLayout = refreshLayout;
    }
}
