// Stand-in for a Google Mobile Ads internal: the component that hands out the loader's services.
// Its executor runs tasks on the main looper; nothing goes to the network.
package ad.loading;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class AppComponent {
    public final TestSettings testSettings = new TestSettings();
    public final LoadCounter loadCounter = new LoadCounter();
    public ScheduledExecutorService scheduledExecutor;

    public TestSettings testSettings() {
        return testSettings;
    }

    public PipelineBuilder pipelineBuilder() {
        return new PipelineBuilder();
    }

    public Executor executor() {
        return TaskExecutors.DEFAULT;
    }

    public LoadCounter loadCounter() {
        return loadCounter;
    }

    public synchronized ScheduledExecutorService scheduledExecutor() {
        if (scheduledExecutor == null)
            scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        return scheduledExecutor;
    }

    public static class TestSettings {
        public boolean enabled;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public static class LoadCounter {
        public int loads;

        public synchronized void record(int count) {
            loads += count;
        }
    }
}
