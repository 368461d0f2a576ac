package tasks;

import app.observers.DispatchRunnable;

/**
 * A database read run on a view model's executor: app.observers.DispatchRunnable's job of the
 * same kind (9 images of a category pattern, 11 a tag query, 12 a similar-images query, 13 images
 * of an id pattern). tasks.CachedQueryTask and queries.ViewModelTask extend it.
 */
public class QueryTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public QueryTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        new DispatchRunnable(kind, target, payload).run();
    }
}
