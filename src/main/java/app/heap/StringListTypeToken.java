package app.heap;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Library leftover: a dispatcher limited in parallelism (kotlinx.coroutines' limited dispatcher)
 * over another dispatcher. queue holds its tasks, runningWorkers (counterUpdater) counts the
 * workers running them; app.observers.DispatchRunnable 22 is such a worker.
 */
public class StringListTypeToken {
    public static final AtomicIntegerFieldUpdater<StringListTypeToken> counterUpdater =
            AtomicIntegerFieldUpdater.newUpdater(StringListTypeToken.class, "runningWorkers");

    public volatile int runningWorkers;
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    public final Dispatcher dispatcher;

    public StringListTypeToken(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** The next queued task; null once the queue is empty, and the worker then stops counting. */
    public Runnable nextTask() {
        Runnable task = queue.poll();
        if (task == null) {
            counterUpdater.decrementAndGet(this);
        }
        return task;
    }

    /** The dispatcher the workers run on: whether it wants a dispatch, and the dispatch itself. */
    public interface Dispatcher {
        boolean isDispatchNeeded();

        void dispatch(StringListTypeToken context, Runnable task);
    }
}
