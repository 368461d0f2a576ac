// Stand-in for a Material text field listener (internals no served class exposes) under the name
// DispatchRunnable 0 uses: delegate is the dropdown end-icon delegate it belongs to.
package app.runnables;

public class StringListTypeToken {
    public Object delegate;
}
