/*
 * Wraps a one-off ad call in a Runnable so it can be posted to run after the splash's views exist.
 * Run earlier, findViewById would find no container.
 */
package splash;


import app.ads.AdManager;

import tool.video.videoprojectorsimulator.R;
import tool.video.videoprojectorsimulator.SplashExit.activities.S_FirstSplashActivity;

/** Fills the first splash's native ad container once the screen is laid out. */
public class SplashDelayRunnable implements Runnable {
    public final S_FirstSplashActivity activity;

    public SplashDelayRunnable(S_FirstSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The entry at index 1 of admobNativeIds is used. The string arguments are passed to
        // showBannerAd unchanged.
        AdManager.getInstance(activity).showBannerAd(activity.findViewById(R.id.native_container), "e9e9e9", "1", AdManager.admobNativeIds[1], "");
    }
}
