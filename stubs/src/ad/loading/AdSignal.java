// Stand-in for a Google Mobile Ads internal: a signal collected for a request.
package ad.loading;

public class AdSignal {
    public final int promotionId;

    public AdSignal(int promotionId) {
        this.promotionId = promotionId;
    }
}
