/*
 * Self-rescheduling check that runs on the splash's retryHandler. ConfigResponseListener stops it
 * with removeCallbacks once the config answer arrives. It writes isOnline, which
 * RetryClickListener reads, and sets the retry button's label.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.personal.adsdk.ADS_SplashActivity;

import tool.video.videoprojectorsimulator.R;

/**
 * Polls the connection every second on the splash's retryHandler: offline shows the retry dialog
 * asking for a connection, online offers a retry.
 */
public class RetryRunnable implements Runnable {

    public final ADS_SplashActivity splashActivity;
    public final TextView retryButton;
    public final Activity activity;
    public final Dialog dialog;

    public RetryRunnable(ADS_SplashActivity splashActivity, TextView retryButton, Activity activity, Dialog dialog) {
        this.splashActivity = splashActivity;
        this.retryButton = retryButton;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (splashActivity.isNetworkConnected()) {
            splashActivity.isOnline = true;
            retryButton.setText(activity.getString(R.string.retry));
        } else {
            // While the device is offline, show is repeated every second. Once it is online the
            // dialog is left as it is and only the label changes.
            dialog.show();
            splashActivity.isOnline = false;
            retryButton.setText(activity.getString(R.string.connect_internet));
        }
        // The runnable reposts itself in both branches, so the loop only ends when removeCallbacks
        // is called with this same instance.
        splashActivity.retryHandler.postDelayed(this, 1000L);
    }
}
