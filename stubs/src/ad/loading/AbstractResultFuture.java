// Stand-in for a Google Mobile Ads internal: a ResultFuture that runs its listeners, each on its
// executor, once it completes.
package ad.loading;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class AbstractResultFuture implements ResultFuture {
    public final Listeners listeners = new Listeners();
    public StageResult result;
    public Throwable error;

    @Override
    public StageResult result() {
        return result;
    }

    @Override
    public Throwable error() {
        return error;
    }

    public void complete(StageResult result, Throwable error) {
        this.result = result;
        this.error = error;
        listeners.runAll();
    }

    public static class Listeners {
        public final List<Runnable> listeners = new ArrayList<>();
        public final List<Executor> executors = new ArrayList<>();
        public boolean done;

        public synchronized void add(Runnable listener, Executor executor) {
            if (done) {
                executor.execute(listener);
            } else {
                listeners.add(listener);
                executors.add(executor);
            }
        }

        public synchronized void runAll() {
            done = true;
            for (int i = 0; i < listeners.size(); i++)
                executors.get(i).execute(listeners.get(i));
        }
    }
}
