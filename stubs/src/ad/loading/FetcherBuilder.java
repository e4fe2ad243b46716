// Stand-in for a Google Mobile Ads internal: configures a Fetcher.
package ad.loading;

import java.util.concurrent.Executor;

public class FetcherBuilder {
    public SignalStore signalStore;
    public Executor executor;

    public void configure(SignalStore signalStore, Executor executor) {
        this.signalStore = signalStore;
        this.executor = executor;
    }
}
