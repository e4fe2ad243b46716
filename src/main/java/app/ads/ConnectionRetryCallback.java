/*
 * Volley error handler for the splash config request. When the static
 * ADS_SplashActivity.retryOnError is set, it shows the dialog and starts a one-second polling loop
 * on the activity's retryHandler. The loop records connectivity in isOnline and switches the
 * dialog text between the retry and connect-internet strings. Otherwise it ends the flow through
 * AdCallbacks.onFinished.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.personal.adsdk.ADS_SplashActivity;

import tool.video.videoprojectorsimulator.R;

public class ConnectionRetryCallback implements Response.ErrorListener {

    public final ADS_SplashActivity splashActivity;
    public final Dialog dialog;
    public final TextView textView;
    public final Activity activity;
    public final AdCallbacks callbacks;

    public ConnectionRetryCallback(final ADS_SplashActivity splashActivity, final Dialog dialog, final TextView textView, final Activity activity, final AdCallbacks callbacks) {
        this.splashActivity = splashActivity;
        this.dialog = dialog;
        this.textView = textView;
        this.activity = activity;
        this.callbacks = callbacks;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        error.toString();
        if (ADS_SplashActivity.retryOnError) {
            dialog.show();
            // The old runnable is removed before it is replaced so that only one poll loop stays
            // alive. Without this, each repeated error would add another loop that posts itself
            // every second.
            splashActivity.retryHandler.removeCallbacks(splashActivity.retryRunnable);
            // Polls the connection state every second and updates the dialog text
            splashActivity.retryRunnable = new Runnable() {
                @Override
                public void run() {
                    if (ConnectionRetryCallback.this.splashActivity.isNetworkConnected()) {
                        ConnectionRetryCallback.this.splashActivity.isOnline = true;
                        ConnectionRetryCallback.this.textView.setText(ConnectionRetryCallback.this.activity.getString(R.string.retry));
                    } else {
                        // The dialog is shown again on each offline tick, so it comes back while
                        // the device stays offline even if it was dismissed.
                        ConnectionRetryCallback.this.dialog.show();
                        ConnectionRetryCallback.this.splashActivity.isOnline = false;
                        ConnectionRetryCallback.this.textView.setText(ConnectionRetryCallback.this.activity.getString(R.string.connect_internet));
                    }
                    // The runnable reposts itself unconditionally, so it keeps running until
                    // retryRunnable is removed from retryHandler.
                    ConnectionRetryCallback.this.splashActivity.retryHandler.postDelayed(this, 1000L);
                }
            };
            splashActivity.retryHandler.post(splashActivity.retryRunnable);
        }
        else {
            // With retries off, a failed request ends the splash flow at once.
            this.callbacks.onFinished();
        }
    }
}
