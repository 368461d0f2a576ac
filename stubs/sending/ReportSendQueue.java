package sending;

import com.google.android.gms.tasks.TaskCompletionSource;

import crashreport.QueuedReport;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for a Crashlytics internal (no served package provides it): the queue that sends
 * reports at ratePerMinute with an exponential backoff of base to the power of the reports sent in
 * a row. Like the Crashlytics stand-in, it sends nothing: a report counts as sent at once.
 */
public final class ReportSendQueue {
    public final double ratePerMinute;
    public final double base;
    public final SendState state = new SendState();
    /** Reports sent since the queue last ran empty. */
    public int sentInRow;

    public ReportSendQueue(double ratePerMinute, double base) {
        this.ratePerMinute = ratePerMinute;
        this.base = base;
    }

    public void send(QueuedReport report, TaskCompletionSource source) {
        sentInRow++;
        source.trySetResult(report);
    }

    public double getExponent() {
        return sentInRow;
    }

    /** The count of on-demand reports dropped since the last send. */
    public static final class SendState {
        public final Object counter = new AtomicInteger();
    }
}
