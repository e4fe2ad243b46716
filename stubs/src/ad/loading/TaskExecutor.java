// Stand-in for a Google Mobile Ads internal: an executor for result callbacks.
package ad.loading;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
