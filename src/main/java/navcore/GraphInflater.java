package navcore;

import androidx.navigation.NavInflater;

import navigation.NavigationGraph;

/** A controller's NavInflater as the files use it: b / inflate give the graph of a resource. */
public final class GraphInflater {
    public final NavInflater inflater;

    public GraphInflater(NavInflater inflater) {
        this.inflater = inflater;
    }

    public NavigationGraph b(int graphResId) {
        return new NavigationGraph(inflater.inflate(graphResId));
    }

    public NavigationGraph inflate(int graphResId) {
        return b(graphResId);
    }
}
