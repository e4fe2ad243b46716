// Stand-in for a Google Mobile Ads internal: reports a load asked for without an ad unit id.
package ad.loading;

public class AdLoadFallbackTask implements Runnable {
    public final AdLoader loader;

    public AdLoadFallbackTask(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.signals.dataSource.onLoadFailed("Ad unit ID should not be null");
    }
}
