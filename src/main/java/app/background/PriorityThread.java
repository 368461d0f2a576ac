package app.background;

import android.os.Process;

/**
 * A named thread that runs at a given process thread priority (the fonts thread of
 * NamedThreadFactory kind 0).
 */
public final class PriorityThread extends Thread {
    public final int priority;

    public PriorityThread(Runnable target, String name, int priority) {
        super(target, name);
        this.priority = priority;
    }

    @Override
    public void run() {
        Process.setThreadPriority(priority);
        super.run();
    }
}
