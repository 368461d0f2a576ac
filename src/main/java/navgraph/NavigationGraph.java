package navgraph;

import androidx.navigation.NavGraph;

/** One of the names of the NavGraph wrapper; see {@link o1.j0_2}. */
public class NavigationGraph extends o1.j0_2 {
    public NavigationGraph(NavGraph graph) {
        super(graph);
    }
}
