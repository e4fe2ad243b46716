// Stand-in for a Google Mobile Ads internal: request extras that carry a promotion id.
package ad.loading;

public class AdExtras extends AdRequestExtras {
    public final int promotionId;

    public AdExtras(int promotionId) {
        this.promotionId = promotionId;
    }
}
