package jobs;

import android.content.Context;

/**
 * Stands in for a measurement SDK internal (no served package provides it): the helper of the
 * measurement job service; host is the service, which is told when a job is done.
 */
public final class JobServiceHelper {
    public final Context host;

    public JobServiceHelper(Context host) {
        this.host = host;
    }
}
