package adtasks;

/**
 * Stands in for an ad-SDK internal (no served package provides it): an ad task run with the
 * listener that hears its result. No ad is ever filled, so the listener is kept and never told of
 * an ad.
 */
public final class AdTask {
    public Object listener;

    public void execute(Object listener) {
        this.listener = listener;
    }
}
