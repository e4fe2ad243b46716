// Stand-in for a Google Mobile Ads internal: reports a load's outcome to the caller's callback; a
// failed load is no longer the loader's pending ad.
package ad.loading;

public class AdLoadCallback {
    public final AdLoader loader;
    public final AdCallback<? super AdResult> callback;
    public final AdPipeline pipeline;

    public AdLoadCallback(AdLoader loader, AdCallback<? super AdResult> callback, AdPipeline pipeline) {
        this.loader = loader;
        this.callback = callback;
        this.pipeline = pipeline;
    }

    public void onSuccess(StageResult result) {
        callback.onAdLoaded(new AdResult(result));
    }

    public void onFailure(Throwable error) {
        synchronized (loader) {
            loader.pendingAd = null;
        }
        callback.onAdFailedToLoad(error);
    }
}
