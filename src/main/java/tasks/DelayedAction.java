package tasks;

import app.observers.TaskDispatcher;

/** A task posted for later: runs TaskDispatcher's task of that number on the owner (21: the storage permission request after its sheet closed). */
public final class DelayedAction implements Runnable {
    public final Object owner;
    public final int task;

    public DelayedAction(Object owner, int task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        new TaskDispatcher(owner, task).run();
    }
}
