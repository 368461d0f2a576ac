package app.measurement.upload;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The worker that runs uploads one after another, off the caller's thread. */
public class UploadQueue {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void submit(Runnable task) {
        executor.execute(task);
    }
}
