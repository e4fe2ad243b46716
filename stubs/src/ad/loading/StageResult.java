// Stand-in for a Google Mobile Ads internal: what a pipeline's stage produced.
package ad.loading;

public class StageResult {
    public final AdRequestResult requestResult;
    public final AdSignal signal;

    public StageResult(AdRequestResult requestResult, AdSignal signal) {
        this.requestResult = requestResult;
        this.signal = signal;
    }
}
