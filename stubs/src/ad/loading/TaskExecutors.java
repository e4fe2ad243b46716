// Stand-in for a Google Mobile Ads internal: the default executor posts to the main looper.
package ad.loading;

import android.os.Handler;
import android.os.Looper;

public class TaskExecutors {
    public static final TaskExecutor DEFAULT = new TaskExecutor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };
}
