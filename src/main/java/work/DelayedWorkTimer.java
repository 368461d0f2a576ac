package work;

import androidx.work.RunnableScheduler;
import androidx.work.impl.utils.WorkTimer;

/** WorkManager's WorkTimer under the name the timer thread factory is built from. */
public class DelayedWorkTimer extends WorkTimer {
    public DelayedWorkTimer(RunnableScheduler scheduler) {
        super(scheduler);
    }
}
