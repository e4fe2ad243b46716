// Stand-in for a Google Mobile Ads internal: a loaded ad, with the fields of the request it answers.
package ad.loading;

public class AdResult {
    public final int promotionId;
    public final boolean isTest;

    public AdResult(StageResult stageResult) {
        promotionId = stageResult.requestResult.promotionId;
        isTest = stageResult.requestResult.adRequest.isTest;
    }
}
