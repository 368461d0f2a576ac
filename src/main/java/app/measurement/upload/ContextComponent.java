package app.measurement.upload;

/**
 * A measurement component that must be started before its values are read: start runs refresh
 * once; checkStarted fails before that.
 */
public abstract class ContextComponent {
    public final ServiceContext serviceContext;
    public boolean started;

    public ContextComponent(ServiceContext serviceContext) {
        this.serviceContext = serviceContext;
    }

    public abstract boolean refresh();

    public final void start() {
        refresh();
        started = true;
    }

    public final void checkStarted() {
        if (!started) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
