// Stand-in for a Google Mobile Ads internal: reports a load refused because the device is blocked.
package ad.loading;

public class AdLoadInlineTask implements Runnable {
    public final AdLoader loader;

    public AdLoadInlineTask(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.signals.dataSource.onLoadFailed("Device is blocked from loading ads");
    }
}
