package navigation;

import androidx.navigation.NavController;

/** One of the names of the NavController wrapper; see {@link o1.x_2}. */
public class NavigationManager extends o1.x_2 {
    public NavigationManager(NavController controller) {
        super(controller);
    }
}
