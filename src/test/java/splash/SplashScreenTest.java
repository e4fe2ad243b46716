/*
 * Drives the splash flow from start to finish. Each test changes the settings the config server
 * will serve, launches the splash screen, lets the reply arrive and checks what follows: the next
 * splash screen, an update or moved-app prompt, or the retry dialog when the network or the server
 * is gone. The app, the server, settings(), launch() and next() are inherited from ServedApp, and
 * launch() hands back the S_SplashScreen controller. Every wait goes through StartApp.await. It
 * turns the main looper until the condition holds, or gives false after ten seconds of looper
 * time, which the assertTrue around it then fails.
 */
package splash;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.personal.adsdk.ADS_SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import tool.video.videoprojectorsimulator.R;
import tool.video.videoprojectorsimulator.SplashExit.activities.S_FirstSplashActivity;
import tool.video.videoprojectorsimulator.SplashExit.activities.S_SecondSplashActivity;
import tool.video.videoprojectorsimulator.SplashExit.activities.S_SplashScreen;

/** The launcher against the config server stand-in. */
public class SplashScreenTest extends ServedApp {

    @Test
    public void storesTheSettingsAndOpensTheConfiguredSplash() throws Exception {
        launch();
        next(S_FirstSplashActivity.class);
        // The stored reply must hold the APP_SETTINGS section, and the ad_pref preferences must
        // list the package that the served settings name among the more apps.
        assertTrue(app.getSharedPreferences(app.getPackageName(), 0).getString("response", "").contains("APP_SETTINGS"));
        assertTrue(app.getSharedPreferences("ad_pref", 0).getString("MORE_APP_SPLASH", "").contains("app.sample.notes"));

        // Serving SplshScreen as "0" must make the same launch open S_SecondSplashActivity, where
        // the settings before it led to S_FirstSplashActivity.
        settings().put("SplshScreen", "0");
        launch();
        next(S_SecondSplashActivity.class);
    }

    @Test
    public void updateAndMovedAppPromptsOpenTheStore() throws Exception {
        // With app_updateAppDialogStatus at 1 and the versions "0,1", the launch must show the
        // update prompt, and its button must open the app's own store page over https.
        settings().put("app_updateAppDialogStatus", 1).put("app_versionCode", "0,1");
        clickPrompt("Update our new app now and enjoy");
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());

        settings().put("app_redirectOtherAppStatus", 1).put("app_newPackageName", "app.sample.moved");
        clickPrompt("Install our new app now and enjoy");
        assertEquals("market://details?id=app.sample.moved", shadowOf(app).getNextStartedActivity().getDataString());
    }

    /**
     * Launches the splash, waits for a dialog that has a title view, checks the title and clicks
     * the button with id update, which both prompts share.
     */
    void clickPrompt(String title) {
        launch();
        assertTrue(StartApp.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txt_title) != null));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) prompt.findViewById(R.id.txt_title)).getText().toString());
        // Drops activities started during the launch, so the caller's getNextStartedActivity
        // returns what the click started.
        shadowOf(app).clearNextStartedActivities();
        prompt.findViewById(R.id.update).performClick();
    }

    @Test
    public void offlineShowsTheRetryDialogAndRetryStartsAgain() {
        server.stop();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The active network is kept in a local first so it can be restored; with none, the retry
        // button must read connect_internet.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(S_SplashScreen.class).setup();
        assertTrue(StartApp.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        TextView retry = ShadowDialog.getLatestDialog().findViewById(R.id.retry_buttton);
        assertEquals(app.getString(R.string.connect_internet), retry.getText().toString());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // No click happens before this check: turning the looper lets the splash notice the
        // network is back and change the button to retry.
        assertTrue(StartApp.await(() -> retry.getText().toString().equals(app.getString(R.string.retry))));
        retry.performClick();
        // The click must start S_SplashScreen again.
        next(S_SplashScreen.class);
    }

    @Test
    public void serverDownShowsTheRetryDialogOrWithoutRetryCarriesOn() {
        // The network stays up but the server is stopped, so the request fails and the same retry
        // dialog must appear with the retry text.
        server.stop();
        ActivityController<S_SplashScreen> splash = launch();
        assertTrue(StartApp.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView retry = dialog.findViewById(R.id.retry_buttton);
        assertTrue(StartApp.await(() -> retry.getText().toString().equals(app.getString(R.string.retry))));
        // Offline on a later screen, the closed splash's polling shows no retry dialog.
        splash.pause().stop().destroy();
        dialog.dismiss();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Three seconds of looper time give the destroyed splash's polling room to run while
        // offline; the dismissed dialog must stay closed.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(dialog.isShowing());
        shadowOf(connectivity).setActiveNetworkInfo(network);

        // retryOnError is static, so setting it false holds for the next launch, which must go on
        // to S_FirstSplashActivity instead of stopping at the retry dialog.
        ADS_SplashActivity.retryOnError = false;
        launch();
        next(S_FirstSplashActivity.class);
    }

}
