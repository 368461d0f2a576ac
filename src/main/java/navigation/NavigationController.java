package navigation;

import androidx.navigation.NavController;

/** One of the names of the NavController wrapper; see {@link o1.x_2}. */
public class NavigationController extends o1.x_2 {
    public NavigationController(NavController controller) {
        super(controller);
    }
}
