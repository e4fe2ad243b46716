/*
 * Listener for the first app-open ad on the splash screen. Whether that ad is dismissed or fails,
 * it marks appOpenDone on the splash activity. If readyToShowAd is already set, it asks
 * appOpenManager to show an ad and ends the flow with onFinished however that second attempt ends.
 */
package app.ads;

import com.personal.adsdk.ADS_SplashActivity;
import com.personal.adsdk.AppOpenManager;

public class SplashAdCallback implements AppOpenManager.AdShowListener {

    public final ADS_SplashActivity splashActivity;
    public final AdCallbacks listener;

    public SplashAdCallback(ADS_SplashActivity splashActivity, AdCallbacks listener) {
        this.splashActivity = splashActivity;
        this.listener = listener;
    }

    @Override
    public void onAdDismissed() {
        ADS_SplashActivity activity = splashActivity;
        // appOpenDone is set before the readiness check, so it is recorded even when no further ad
        // is requested here.
        activity.appOpenDone = true;
        // If readyToShowAd is false, this callback only records appOpenDone and never calls
        // onFinished.
        if (activity.readyToShowAd) {
            activity.appOpenManager.showAdIfAvailable(new AppOpenManager.AdShowListener() {
                @Override
                public void onAdDismissed() {
                    // Both outcomes of the nested attempt call onFinished, so the flow ends once
                    // whether the second ad is closed or fails.
                    SplashAdCallback.this.listener.onFinished();
                }

                @Override
                public void onAdError(String error) {
                    SplashAdCallback.this.listener.onFinished();
                }
            });
        }
    }

    @Override
    public void onAdError(final String error) {
        // The error path mirrors onAdDismissed exactly, so a failed first ad still gets a second
        // show attempt when the activity is ready.
        this.splashActivity.appOpenDone = true;
        if (this.splashActivity.readyToShowAd) {
            this.splashActivity.appOpenManager.showAdIfAvailable(new AppOpenManager.AdShowListener() {
                @Override
                public void onAdDismissed() {
                    SplashAdCallback.this.listener.onFinished();
                }

                @Override
                public void onAdError(final String error) {
                    SplashAdCallback.this.listener.onFinished();
                }
            });
        }
    }
}
