// Stand-in for a Google Mobile Ads internal: fetches the ad for a pipeline's input on its executor.
// No network: the ad is made from the request and the dispatched signal.
package ad.loading;

import java.util.concurrent.Executor;

public class Fetcher {
    public final SignalStore signalStore;
    public final Executor executor;

    public Fetcher(FetcherBuilder builder) {
        signalStore = builder.signalStore;
        executor = builder.executor;
    }

    public ResultFuture fetch(final PipelineInput input, final DataSourceBinding dataSource) {
        final AbstractResultFuture future = new AbstractResultFuture() {};
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    future.complete(new StageResult(input.requestResult, dataSource.signal), null);
                } catch (RuntimeException e) {
                    future.complete(null, e);
                }
            }
        });
        return future;
    }
}
