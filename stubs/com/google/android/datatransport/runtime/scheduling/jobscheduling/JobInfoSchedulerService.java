// Stand-in for com.google.android.datatransport.runtime.scheduling.jobscheduling.
// JobInfoSchedulerService (transport-runtime is not served here): a JobService with no work.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        // Returns false, so no work runs; the library starts an upload and returns true.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
