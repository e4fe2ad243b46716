// Stand-in for a Google Mobile Ads internal: the caller's callback for one ad load.
package ad.loading;

public interface AdCallback<T> {
    void onAdLoaded(T result);

    void onAdFailedToLoad(Throwable error);
}
