/*
 * isOnline is refreshed every second by RetryRunnable, so a tap while offline does nothing and the
 * user has to wait for a later poll.
 */
package app.ads;

import android.view.View;

import com.personal.adsdk.ADS_SplashActivity;

/**
 * The retry button: once the connection is back, the splash starts again (callbacks.onLoaded).
 */
public class RetryClickListener implements View.OnClickListener {

    public final ADS_SplashActivity splashActivity;
    public final AdCallbacks callbacks;

    public RetryClickListener(ADS_SplashActivity splashActivity, AdCallbacks callbacks) {
        this.splashActivity = splashActivity;
        this.callbacks = callbacks;
    }

    @Override
    public void onClick(View view) {
        if (splashActivity.isOnline) {
            // Every tap while online calls onLoaded again, because nothing here disables the
            // button after the first tap.
            callbacks.onLoaded();
        }
    }
}
