package crashreport;

/** Stands in for a Crashlytics internal (no served package provides it): a report waiting to be sent, with its id. */
public final class QueuedReport {
    public final String id;

    public QueuedReport(String id) {
        this.id = id;
    }
}
