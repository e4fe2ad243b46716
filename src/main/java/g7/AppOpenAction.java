/*
 * Deferred action that holds the splash screen. onAction only calls openNextActivity, so it
 * behaves the same as InterstitialCloseAction.
 */
package g7;

import app.ads.ActionCallback;

import tool.video.videoprojectorsimulator.SplashExit.activities.S_SplashScreen;

/** After the app-open ad, the splash moves on to its next screen. */
public class AppOpenAction implements ActionCallback {
    public final S_SplashScreen screen;

    public AppOpenAction(S_SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAction() {
        screen.openNextActivity();
    }
}
