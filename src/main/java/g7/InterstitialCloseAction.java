/*
 * Deferred action that holds the splash screen. onAction calls openNextActivity, the same step
 * AppOpenAction takes, so either ad path ends at the same next screen.
 */
package g7;

import app.ads.ActionCallback;

import tool.video.videoprojectorsimulator.SplashExit.activities.S_SplashScreen;

/** When the splash interstitial closes (or none is shown), the splash moves on to its next screen. */
public class InterstitialCloseAction implements ActionCallback {
    public final S_SplashScreen screen;

    public InterstitialCloseAction(S_SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAction() {
        screen.openNextActivity();
    }
}
