/*
 * Runs exactly as QueryTask, forwarding all three arguments unchanged.
 */
package tasks;

/** tasks.QueryTask under another name. */
public final class CachedQueryTask extends QueryTask {
    public CachedQueryTask(int kind, Object target, Object payload) {
        super(kind, target, payload);
    }
}
