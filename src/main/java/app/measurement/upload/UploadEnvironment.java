/*
 * Gives upload components their Android context, clock, settings, logger and the queue that upload
 * tasks are submitted to.
 */
package app.measurement.upload;

import android.content.Context;

import config.AppSettings;
import time.TimeSource;

public interface UploadEnvironment {
    Context getContext();

    TimeSource getClock();

    AppSettings getSettings();

    UploadLogger getLogger();

    UploadQueue getUploadQueue();
}
