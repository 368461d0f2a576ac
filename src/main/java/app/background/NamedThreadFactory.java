/*
 * Makes threads in two ways: kind 0 wraps each runnable in a PriorityThread given the source
 * string and the fixed value 10, while kind 1 takes a default-factory thread and names it with a
 * counter that increases per thread.
 */
package app.background;

import work.DelayedWorkTimer;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public final int kind;
    public final Object source;
    public int threadIndex;

    public NamedThreadFactory(DelayedWorkTimer source) {
        this.kind = 1;
        this.source = source;
        this.threadIndex = 0;
    }

    @Override
    public final Thread newThread(Runnable r) {
        switch (kind) {
            case 0: {
                // threadIndex never changes on this branch, so every kind-0 thread receives the
                // same value, 10.
                Thread thread = new PriorityThread(r, (String) source, this.threadIndex);
                return thread;
            }

            default: {
                Thread thread = Executors.defaultThreadFactory().newThread(r);
                thread.setName("WorkManager-WorkTimer-thread-" + threadIndex);
                // The counter advances only here, so names run -thread-0, -thread-1 and so on.
                threadIndex++;
                return thread;
            }

        }
    }

    public NamedThreadFactory() {
        this.kind = 0;
        this.source = "fonts-androidx";
        this.threadIndex = 10;
    }
}
