// Stand-in for a Google Mobile Ads internal: builds the request for a load, with the signal that
// carries its promotion id.
package ad.loading;

public class AdRequestBuilder {
    public SignalStore signalStore;
    public AdRequest adRequest;
    public int promotionId;

    public AdRequestResult build() {
        return new AdRequestResult(adRequest, promotionId, new AdSignal(promotionId));
    }
}
