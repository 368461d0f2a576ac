/*
 * Passes kind, target and payload unchanged to QueryTask and adds no behaviour.
 */
package queries;

import tasks.QueryTask;

/** tasks.QueryTask under another name. */
public final class ViewModelTask extends QueryTask {
    public ViewModelTask(int kind, Object target, Object payload) {
        super(kind, target, payload);
    }
}
