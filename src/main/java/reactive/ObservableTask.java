package reactive;

import java.util.concurrent.Executor;

import subscribers.ErrorConsumer;

/**
 * An action run once in the background: subscribeOn picks the executor, subscribe hands the
 * action to it, and a failure goes to the subscriber. tasks., completables.ObservableTask,
 * async.ActionCompletable and tc.a_2 extend it.
 */
public class ObservableTask {
    private final Runnable action;
    private Executor executor;

    public ObservableTask(Runnable action) {
        this.action = action;
    }

    public ObservableTask subscribeOn(Executor executor) {
        this.executor = executor;
        return this;
    }

    public void subscribe(ErrorConsumer subscriber) {
        executor.execute(() -> {
            try {
                action.run();
            } catch (RuntimeException e) {
                subscriber.accept(e);
            }
        });
    }
}
