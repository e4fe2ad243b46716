// Stand-in for com.personal.adsdk's AppOpenManager: an app-open ad is ready after initialize() while isAppOpenEnabled;
// showing it reports dismissed, else an error, on the main looper.
package com.personal.adsdk;

import android.os.Handler;
import android.os.Looper;

public class AppOpenManager {
    public static boolean isAppOpenEnabled;

    private boolean loaded;

    public void initialize() {
        loaded = isAppOpenEnabled;
    }

    public void showAdIfAvailable(final AdShowListener listener) {
        final boolean available = loaded;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (available) {
                    listener.onAdDismissed();
                } else {
                    listener.onAdError("No fill");
                }
            }
        });
    }

    public interface AdShowListener {
        void onAdDismissed();

        void onAdError(String error);
    }
}
