package app.measurement.upload;

import android.content.Context;
import android.os.Looper;

/**
 * Stands in for a measurement SDK internal (no served package provides it): a part of the
 * measurement service, with the checks it runs before working and the service's context, logger
 * and upload queue.
 */
public abstract class ServiceComponent {
    public final UploadService service;

    public ServiceComponent(UploadService service) {
        this.service = service;
    }

    public abstract boolean isEnabled();

    /** Fails when called on the main thread: components work on the service's worker. */
    public final void checkThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public final void checkInitialized() {
        if (!service.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /** The service is set up for the component's work. */
    public final void checkReady() {
        checkInitialized();
    }

    public final Context getContext() {
        return service.context;
    }

    public final UploadLogger getLogger() {
        return service.logger;
    }

    public final UploadQueue getUploadQueue() {
        return service.uploadQueue;
    }
}
