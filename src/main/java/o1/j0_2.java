package o1;

import androidx.navigation.NavArgument;
import androidx.navigation.NavGraph;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * A NavGraph under the names the files use for it (j0_2, NavigationGraph extend this), holding the
 * real graph: n / setStartDestination; argumentMap adds arguments to the graph.
 */
public class j0_2 {
    public final NavGraph graph;

    /** The graph's arguments; put adds one to the graph. */
    public final Map<String, NavArgument> argumentMap = new AbstractMap<String, NavArgument>() {
        @Override
        public NavArgument put(String name, NavArgument argument) {
            NavArgument previous = graph.getArguments().get(name);
            graph.addArgument(name, argument);
            return previous;
        }

        @Override
        public Set<Map.Entry<String, NavArgument>> entrySet() {
            return graph.getArguments().entrySet();
        }
    };

    public j0_2(NavGraph graph) {
        this.graph = graph;
    }

    public final void n(int startDestinationId) {
        graph.setStartDestination(startDestinationId);
    }

    public final void setStartDestination(int startDestinationId) {
        graph.setStartDestination(startDestinationId);
    }
}
