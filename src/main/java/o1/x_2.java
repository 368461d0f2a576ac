/*
 * Wraps one NavController and forwards each call straight to it, with shrunk and readable names as
 * aliases for the same calls. Back-stack reads come back as new BackStackEntry wrappers, or null
 * where the controller has no entry. Graphs come in as j0_2 wrappers, and only their inner
 * NavGraph is handed to the controller.
 */
package o1;

import android.os.Bundle;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import navcore.GraphInflater;
import navigation.BackStackEntry;

/**
 * A NavController under the names the files use for it (x_2, HostController, NavigationController,
 * NavigationManager extend this). It holds the real controller and forwards: n / navigate, p /
 * popBackStack, x / setGraph(graph, args), w / setGraph(graph), k / getNavInflater, g / current
 * back-stack entry, l / previous entry.
 */
public class x_2 {
    public final NavController controller;

    /** The controller's destination-changed listeners: adding or removing one registers it. */
    public final Collection<NavController.OnDestinationChangedListener> destinationListeners =
            new AbstractCollection<NavController.OnDestinationChangedListener>() {
                // Only this list backs iteration and size, so listeners registered on the
                // controller by other means are not seen here.
                private final List<NavController.OnDestinationChangedListener> added = new ArrayList<>();

                @Override
                public boolean add(NavController.OnDestinationChangedListener listener) {
                    // The controller registers the listener before the list records it. Adding the
                    // same listener twice records it twice.
                    controller.addOnDestinationChangedListener(listener);
                    return added.add(listener);
                }

                @Override
                public boolean remove(Object listener) {
                    // The cast runs before the list is touched, so a non-listener argument throws
                    // ClassCastException and leaves the list unchanged.
                    controller.removeOnDestinationChangedListener((NavController.OnDestinationChangedListener) listener);
                    return added.remove(listener);
                }

                @Override
                public Iterator<NavController.OnDestinationChangedListener> iterator() {
                    return added.iterator();
                }

                @Override
                public int size() {
                    return added.size();
                }
            };

    public x_2(NavController controller) {
        this.controller = controller;
    }

    /**
     * Null-safe wrap: a missing entry gives null, not a wrapper around null.
     */
    private static BackStackEntry entry(NavBackStackEntry entry) {
        return entry == null ? null : new BackStackEntry(entry);
    }

    /**
     * The controller throws IllegalArgumentException when the id is unknown to it.
     */
    public final void n(int destinationId, Bundle args, NavOptions options) {
        controller.navigate(destinationId, args, options);
    }

    public final void navigate(int destinationId, Bundle args, NavOptions options) {
        controller.navigate(destinationId, args, options);
    }

    public final boolean p() {
        return controller.popBackStack();
    }

    public final boolean popBackStack() {
        return controller.popBackStack();
    }

    public final boolean navigateUp() {
        return controller.navigateUp();
    }

    /**
     * Passes the inner NavGraph, not the wrapper, with args as the start destination's arguments.
     */
    public final void x(j0_2 graph, Bundle args) {
        controller.setGraph(graph.graph, args);
    }

    public final void setGraph(j0_2 graph, Bundle args) {
        controller.setGraph(graph.graph, args);
    }

    public final void w(j0_2 graph) {
        controller.setGraph(graph.graph);
    }

    /**
     * Each call builds a new GraphInflater around the controller's inflater.
     */
    public final GraphInflater k() {
        return new GraphInflater(controller.getNavInflater());
    }

    public final GraphInflater getNavInflater() {
        return k();
    }

    public final GraphInflater graphInflater() {
        return k();
    }

    public final BackStackEntry g() {
        return entry(controller.getCurrentBackStackEntry());
    }

    public final BackStackEntry getCurrentBackStackEntry() {
        return g();
    }

    public final BackStackEntry getCurrentEntry() {
        return g();
    }

    public final BackStackEntry currentEntry() {
        return g();
    }

    /**
     * Null when the current entry is the only one on the stack, or when the stack is empty.
     */
    public final BackStackEntry l() {
        return entry(controller.getPreviousBackStackEntry());
    }

    public final NavDestination currentDestination() {
        return controller.getCurrentDestination();
    }

    /** The back stack, oldest first. */
    public final List<BackStackEntry> getBackStack() {
        List<BackStackEntry> entries = new ArrayList<>();
        // Reads the current back-stack value once. The returned list is a fresh copy with new
        // wrappers on every call, so later navigation does not change it.
        for (NavBackStackEntry entry : controller.getCurrentBackStack().getValue()) {
            entries.add(new BackStackEntry(entry));
        }
        return entries;
    }
}
