/*
 * Adds OneSignal push setup to the shared App startup, with an empty open handler, in-focus
 * display mode 3 and unsubscribing when notifications are off.
 */
package tool.video.videoprojectorsimulator.SplashExit;

import com.onesignal.OneSignal;

import app.ads.App;

public class S_MyApp extends App {
    @Override
    public void onCreate() {
        super.onCreate();

        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.setNotificationOpenedHandler(new OneSignal.NotificationOpenedHandler() {});
        builder.inFocusDisplaying(3);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();
    }
}
