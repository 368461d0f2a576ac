// Stand-in for a Material text field listener (internals no served class exposes) under the name
// DispatchRunnable 1 and 2 use: delegate is the end-icon delegate it belongs to.
package app.runnables;

public class PreferenceKeys {
    public Object delegate;
}
