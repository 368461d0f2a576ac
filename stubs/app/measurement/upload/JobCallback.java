package app.measurement.upload;

import android.app.job.JobParameters;

/** Stands in for a measurement SDK internal (no served package provides it): the job service told that a job is done. */
public interface JobCallback {
    void onJobFinished(JobParameters parameters);
}
