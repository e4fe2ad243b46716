/*
 * Runs a job on a new maximum-priority thread that initialises PushSdk with this service, restores
 * notifications through NotificationRestorer and then reports the job finished without
 * rescheduling.
 */
package app.promo;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;

import com.onesignal.RestoreKickoffJobService;

import java.util.Objects;

/**
 * Runs the job's work on a background thread and finishes the job afterwards.
 */
public abstract class RestoreJobService extends JobService {
    @Override
    public boolean onStartJob(final JobParameters finalJobParameters) {
        // A job without extras is declined; returning false tells the system no work is pending.
        if (finalJobParameters.getExtras() == null)
            return false;

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The cast requires the concrete subclass to be RestoreKickoffJobService.
                JobService service = (RestoreKickoffJobService) RestoreJobService.this;
                Objects.requireNonNull(service);
                Thread.currentThread().setPriority(Thread.MAX_PRIORITY);

                PushSdk.init(service);

                Context appContext = service.getApplicationContext();
                NotificationRestorer.restore(appContext);

                RestoreJobService.this.jobFinished(finalJobParameters, false);
            }
        }, "OS_JOBSERVICE_BASE");
        thread.start();

        // Returning true keeps the job alive until the worker thread calls jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning true asks the system to reschedule a job stopped early.
        return true;
    }

}
