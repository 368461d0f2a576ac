/*
 * Adds chainable short names over the observable task.
 */
package tc;

import java.util.concurrent.Executor;

import reactive.ObservableTask;
import subscribers.ErrorConsumer;

/** Shrunk reactive.ObservableTask: j = subscribeOn, h = subscribe. */
public final class a_2 extends ObservableTask {
    public a_2(Runnable action) {
        super(action);
    }

    /**
     * Returns this so setting the executor and subscribing fit in one chain.
     */
    public a_2 j(Executor executor) {
        subscribeOn(executor);
        return this;
    }

    public void h(ErrorConsumer subscriber) {
        subscribe(subscriber);
    }
}
