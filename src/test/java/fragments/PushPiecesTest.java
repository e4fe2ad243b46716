/*
 * Checks the app's push setup at start, the two outcomes of the restore job and the text form of a
 * subscription change. The job test relies on the service doing its work on a background thread,
 * and joins that thread before it reads the shadow's finished flags.
 */
package fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobParameters;
import android.os.PersistableBundle;

import com.onesignal.OSSubscriptionState;
import com.onesignal.OneSignal;
import com.onesignal.RestoreKickoffJobService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.promo.SubscriptionChangeInfo;

/** The app's push setup and the OneSignal pieces. */
@RunWith(RobolectricTestRunner.class)
public class PushPiecesTest {
    /**
     * Job parameters with id 1 and the given extras; every other argument is empty.
     */
    private static JobParameters job(PersistableBundle extras) {
        return new JobParameters(null, null, 1, extras, null, null, 0, false, false, false, null, null, null);
    }

    @Test
    public void appStartRunsThePushSetup() {
        // The builder recorded when the application started, so the test reads what the setup was
        // given and does not run the setup again.
        OneSignal.Builder push = OneSignal.started;
        assertSame(RuntimeEnvironment.getApplication(), push.context);
        assertEquals(3, push.displayOption);
        assertTrue(push.unsubscribeWhenDisabled);
    }

    @Test
    public void restoreJobDeclinesWithoutExtrasAndFinishesWithExtras() throws InterruptedException {
        RestoreKickoffJobService service = Robolectric.setupService(RestoreKickoffJobService.class);
        assertFalse(service.onStartJob(job(null)));
        assertFalse(shadowOf(service).getIsJobFinished());

        assertTrue(service.onStartJob(job(new PersistableBundle())));
        // Waits for the worker thread by name so that jobFinished has run before the checks; a
        // thread that has already ended is not listed and needs no wait.
        for (Thread thread : Thread.getAllStackTraces().keySet())
            if (thread.getName().equals("OS_JOBSERVICE_BASE"))
                thread.join();
        assertTrue(shadowOf(service).getIsJobFinished());
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
    }

    @Test
    public void subscriptionChangePrintsBothStates() {
        SubscriptionChangeInfo change = new SubscriptionChangeInfo();
        change.from = new OSSubscriptionState();
        change.to = new OSSubscriptionState();
        change.to.userId = "user-1";
        change.to.subscribed = true;
        // The state with no user id prints only its subscribed flag, so an unset id is left out
        // and not printed as null.
        assertEquals("{\"from\":{\"subscribed\":false},\"to\":{\"userId\":\"user-1\",\"subscribed\":true}}", change.toString());
    }
}
