// Stand-in for a Google Mobile Ads internal: what an ad loader offers (AdLoader implements it).
package ad.loading;

public interface AdLoaderContract<T> {
    boolean isAdReady();

    boolean loadAd(AdRequest adRequest, String adUnitId, AdRequestExtras adRequestExtras, AdCallback<? super T> adLoadCallback);
}
