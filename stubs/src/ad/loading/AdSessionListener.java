// Stand-in for a Google Mobile Ads internal: marks the session and hands the outcome on.
package ad.loading;

public class AdSessionListener {
    public final AdSession session;
    public final AdLoadCallback callback;

    public AdSessionListener(AdSession session, AdLoadCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    public void onSuccess(StageResult result) {
        session.active = true;
        callback.onSuccess(result);
    }

    public void onFailure(Throwable error) {
        session.active = false;
        callback.onFailure(error);
    }
}
