/*
 * Handles full-screen events of a loaded Admob interstitial for InterstitialAdManager. It clears
 * the manager's ad reference once the ad is shown, and on dismissal it reloads and then runs the
 * pending callback.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;


public class InterstitialCallback2 extends FullScreenContentCallback {

    private final InterstitialAdManager.AdLoadListener loadListener;

    public InterstitialCallback2(InterstitialAdManager.AdLoadListener listener) {
        this.loadListener = listener;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    // Reloads an Admob interstitial and releases the waiting caller.
    @Override
    public void onAdDismissedFullScreenContent() {

        if(AdManager.admobLoadAdIdsType == 2) {
            loadListener.manager.admobIid = loadListener.manager.
                    resolveAdId("Admob", "I", "First");
        }

        // The reload starts before the caller is released, so the next ad loads while the app
        // continues.
        loadListener.manager.loadAdmob(loadListener.activity,loadListener.manager.admobIid);

        loadListener.manager.clearCallback();
    }


    // Forgets the loaded ad.
    @Override
    public void onAdShowedFullScreenContent() {
        loadListener.manager.admobInterstitialAd = null;
    }

}
