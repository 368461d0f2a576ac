package navcore;

import androidx.navigation.NavController;

/** MainActivity's NavController; see {@link o1.x_2}. */
public class HostController extends o1.x_2 {
    public HostController(NavController controller) {
        super(controller);
    }
}
