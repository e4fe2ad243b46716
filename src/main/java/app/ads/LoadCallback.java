/*
 * Handles full-screen interstitial events for an AdManager2.LoadTask. When an ad is shown, the
 * manager's stored interstitial is cleared. When it is dismissed, the next interstitial is
 * requested and the manager's close callback runs.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;


public class LoadCallback extends FullScreenContentCallback {
    public final AdManager2.LoadTask loader;

    @Override
    public void onAdDismissedFullScreenContent() {
        // When the load-ids mode equals 2, the placement id is resolved again before reloading, so
        // the next request uses the new id.
        if (AdManager.admobLoadAdIdsType == 2) {
            AdManager2 manager = loader.manager;
            manager.admobPlacementId = manager.resolveAdId("Admob", "I", "First");
        }
        AdManager2.LoadTask task = this.loader;
        AdManager2 manager = task.manager;
        manager.loadAdmobInterstitial(task.activity, manager.admobPlacementId);
        this.loader.manager.runCloseCallback();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.loader.manager.admobInterstitial = null;
    }

    public LoadCallback(AdManager2.LoadTask task) {
        this.loader = task;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
