package tasks;

/** reactive.ObservableTask under another name. */
public class ObservableTask extends reactive.ObservableTask {
    public ObservableTask(Runnable action) {
        super(action);
    }
}
