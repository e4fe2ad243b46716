// Stand-in for a Google Mobile Ads internal: one started load; active once its ad has arrived.
package ad.loading;

import java.util.concurrent.ScheduledExecutorService;

public class AdSession {
    public final TaskExecutor dispatcher;
    public final ScheduledExecutorService scheduler;
    public final ResultFuture future;
    public volatile boolean active;

    public AdSession(TaskExecutor dispatcher, ScheduledExecutorService scheduler, ResultFuture future) {
        this.dispatcher = dispatcher;
        this.scheduler = scheduler;
        this.future = future;
    }
}
