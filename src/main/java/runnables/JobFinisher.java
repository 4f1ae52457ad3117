package runnables;

import android.app.job.JobParameters;

/**
 * Tells the system that a job is done.
 */
public interface JobFinisher {
    void finishJob(JobParameters params);
}
