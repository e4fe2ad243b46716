// Stand-in for a Google Mobile Ads internal: a built ad request and its optional signal.
package ad.loading;

public class AdRequestResult {
    public final AdRequest adRequest;
    public final int promotionId;
    public final AdSignal signal;

    public AdRequestResult(AdRequest adRequest, int promotionId, AdSignal signal) {
        this.adRequest = adRequest;
        this.promotionId = promotionId;
        this.signal = signal;
    }
}
