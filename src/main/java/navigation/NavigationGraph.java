package navigation;

import androidx.navigation.NavGraph;

/** One of the names of the NavGraph wrapper; see {@link o1.j0_2}. */
public class NavigationGraph extends navgraph.NavigationGraph {
    public NavigationGraph(NavGraph graph) {
        super(graph);
    }
}
