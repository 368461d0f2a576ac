/*
 * Wraps a Runnable as an ObservableTask whose executor is set through runOn.
 */
package async;

import java.util.concurrent.Executor;

import reactive.ObservableTask;

/** reactive.ObservableTask; runOn = subscribeOn. */
public class ActionCompletable extends ObservableTask {
    public ActionCompletable(Runnable action) {
        super(action);
    }

    /**
     * Returns this so the call can be chained.
     */
    public ActionCompletable runOn(Executor executor) {
        subscribeOn(executor);
        return this;
    }
}
