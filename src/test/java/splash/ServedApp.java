/*
 * Base for the splash tests, starting each one as a fresh app launch against a local ConfigServer.
 * startServer starts the server and sets the system property to its base URL. It then clears the
 * ad statics that the sandbox would otherwise carry over, and posts the sticky connectivity
 * broadcast. Tests edit settings() before calling launch(), follow the app's navigation with
 * next(), and build the screens they reach with open(). stopServer shuts the server down and
 * clears the property.
 */
package splash;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.personal.adsdk.ADS_SplashActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.ads.AdManager;
import app.ads.AdManager2;
import app.ads.InterstitialAdManager2;

import configserver.ConfigServer;

import tool.video.videoprojectorsimulator.FileProviderRoots;
import tool.video.videoprojectorsimulator.SplashExit.activities.S_SplashScreen;

/** Each test runs the app against its own config server stand-in, as a newly started process. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServedApp {
    ConfigServer server;
    Application app;

    @Before
    public void startServer() throws Exception {
        FileProviderRoots.forget();
        server = new ConfigServer();
        // The property must be set before launch so the app fetches its config from this test's
        // server.
        System.setProperty(ConfigServer.PROPERTY, server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        // The sandbox keeps the app's statics between tests; a new process starts without them.
        AdManager.instance = null;
        AdManager.adList = new ArrayList<>();
        // The splash flag is set to "1" again each time, because a test may have stored another
        // value.
        AdManager.splashScreen = "1";
        AdManager2.instance = null;
        InterstitialAdManager2.instance = null;
        // Both flags return to true, because a test may have cleared them.
        ADS_SplashActivity.needInternet = true;
        ADS_SplashActivity.retryOnError = true;
        // Android keeps the connectivity state as a sticky broadcast.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        System.clearProperty(ConfigServer.PROPERTY);
    }

    /** The APP_SETTINGS the server answers with. */
    JSONObject settings() throws JSONException {
        // The server's apps JSON is keyed by package name, so this edits the settings served for
        // this app. Changes must be made before launch() to take effect.
        return server.apps.getJSONObject(app.getPackageName()).getJSONObject("APP_SETTINGS");
    }

    /** Starts the launcher, as the user does. */
    ActivityController<S_SplashScreen> launch() {
        return Robolectric.buildActivity(S_SplashScreen.class).setup();
    }

    /** The next screen the app opens, which must be of the given class. */
    Intent next(Class<? extends Activity> expected) {
        Intent intent = StartApp.follow(app);
        // Passing the intent's text as the message makes a failure show what actually opened, or
        // "null" when nothing did.
        assertTrue(String.valueOf(intent), intent != null && intent.getComponent().getClassName().equals(expected.getName()));
        return intent;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
