/*
 * Static helpers that forward content-URI trigger settings to a JobInfo.Builder, so a job can be
 * scheduled to run when observed content changes; noOp does nothing.
 */
package app.ads;

import android.app.job.JobInfo;
import android.net.Uri;

public abstract class JobTriggers {

    public static void addTriggerContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri triggerContentUri) {
        builder.addTriggerContentUri(triggerContentUri);
    }

    /**
     * The int is passed straight through as the TriggerContentUri flags.
     */
    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int i2) {
        return new JobInfo.TriggerContentUri(uri, i2);
    }

    public static void noOp() {
    }

    public static void setContentMaxDelay(JobInfo.Builder builder, long j2) {
        builder.setTriggerContentMaxDelay(j2);
    }

    public static void setContentUpdateDelay(JobInfo.Builder builder, long j2) {
        builder.setTriggerContentUpdateDelay(j2);
    }
}
