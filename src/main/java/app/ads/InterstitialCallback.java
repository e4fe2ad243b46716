/*
 * Full-screen callback for an AdMob interstitial. It clears the held ad once the ad is shown. On
 * dismissal it picks the placement, preloads another interstitial for the owner's activity, and
 * notifies the manager that the ad closed.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;


public class InterstitialCallback extends FullScreenContentCallback {

    public final AdManager.InterstitialLoadCallback owner;

    public InterstitialCallback(final AdManager.InterstitialLoadCallback owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Only load type 2 rotates to the next AdMob interstitial id; every other type reloads the
        // same placement.
        if (AdManager.admobLoadAdIdsType == 2) {
            AdManager manager = this.owner.manager;
            manager.admobInterstitialPlacement = manager.getNextAdId("Admob", "I", "First");
        }
        AdManager manager = this.owner.manager;
        // Preload the next interstitial once this one is gone
        manager.loadAdmobInterstitial(this.owner.activity, manager.admobInterstitialPlacement);
        this.owner.manager.notifyAdClosed();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Clearing the reference records that no loaded interstitial is held once this one has
        // been shown.
        this.owner.manager.admobInterstitial = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(final AdError adError) {
    }
}
