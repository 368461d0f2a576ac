package network;

import ef.l_2;

/**
 * A request to the app's server that runs once, in the background, and answers its callback on
 * the main thread (Retrofit's Call). The other Cancellable names and ef.i_2 extend this one; the
 * readers call the same three states under several names.
 */
public interface Cancellable {

    void enqueue(l_2 callback);

    default void j(l_2 callback) {
        enqueue(callback);
    }

    void cancel();

    boolean isCanceled();

    boolean isExecuted();

    default boolean w() {
        return isCanceled();
    }

    default boolean isFinished() {
        return isCanceled();
    }

    default boolean isDone() {
        return isCanceled();
    }

    default boolean s() {
        return isExecuted();
    }

    default boolean isExecuting() {
        return isExecuted();
    }

    default boolean isRunning() {
        return isExecuted();
    }

    default boolean isStarted() {
        return isExecuted();
    }
}
