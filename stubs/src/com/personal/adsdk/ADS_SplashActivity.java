// Stand-in for com.personal.adsdk's ADS_SplashActivity: the launcher's base, holding the state the splash,
// AdConfigRequest, ConnectionRetryCallback and SplashAdCallback share. It holds no config URL of its own.
package com.personal.adsdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class ADS_SplashActivity extends AppCompatActivity {
    /** Whether the app waits for a connection before it goes on. */
    public static boolean needInternet = true;
    /** Whether a failed config request polls for the connection (true) or goes on at once. */
    public static boolean retryOnError = true;

    public boolean isConnected = true;
    public boolean isOnline;
    public Handler retryHandler;
    public Runnable retryRunnable;
    public String configUrl = "";
    public String appId = "";
    public int launchType;
    public boolean appOpenDone;
    public boolean readyToShowAd;
    public AppOpenManager appOpenManager;

    /** Device, Android and app version, as sent with the config request. */
    public static String getClientInfo(ADS_SplashActivity splashActivity, Context context) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.VERSION.SDK_INT + "|" + version;
    }

    public boolean isNetworkConnected() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
