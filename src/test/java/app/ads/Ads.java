/*
 * Test fixture that resets the ad managers' static singletons and counters and builds a splash
 * activity under Robolectric. It then feeds a config body straight into ConfigResponseListener, as
 * a network answer would arrive. The instance serves as both callback types and appends a tag per
 * call to calls, so tests can assert order and counts. Tests call load first, then drive a
 * manager, run the main looper with idle, and check closed or runStarted.
 */
package app.ads;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.widget.TextView;

import com.personal.adsdk.ADS_SplashActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.robolectric.Robolectric;

/** A config stored the way the app stores it (ConfigResponseListener), on a splash host; calls recorded. */
final class Ads implements ActionCallback, AdCallbacks {
    /**
     * Baseline config: ads on, interstitials in sequence mode, three placements, and two custom
     * ads whose app_AdFormat decides which test picks each one. The first app name carries a
     * trailing space that the native card is expected to drop.
     */
    static final String CONFIG = """
        {"APP_SETTINGS": {"app_adShowStatus": 1, "app_howShowAdInterstitial": 0,
          "app_adPlatformSequenceInterstitial": "Admob,Facebookaudiencenetwork,MyCustomAds",
          "app_alernateAdShowInterstitial": "Facebookaudiencenetwork,Admob",
          "app_adPlatformSequenceNative": "Admob,MyCustomAds", "CustomAdsInterstitial": "1", "app_AppOpenAdStatus": 1,
          "QurekaHeader": "1", "QurekaHeaderLink": "http://localhost/header",
          "Qurekalinkbutton": "1", "Qurekalink": "http://localhost/quiz", "PreadChampLinkButton": "0", "MGLLinkButtton": "1"},
         "PLACEMENT": {"Admob": {"ad_showAdStatus": 1, "ad_loadAdIdsType": 1, "Interstitial1": "int-1", "AppOpen1": "open-1"},
          "Facebookaudiencenetwork": {"ad_showAdStatus": 1, "ad_loadAdIdsType": 1, "Interstitial1": "fb-1"},
          "MyCustomAds": {"ad_showAdStatus": 1}},
         "Advertise_List": [
          {"ad_id": 1, "app_name": "Alpha ", "app_packageName": "com.example.alpha", "app_logo": "", "app_banner": "",
           "app_shortDecription": "Alpha desc", "app_rating": "4.5", "app_download": "10K", "app_AdFormat": "Native,Interstitial"},
          {"ad_id": 2, "app_name": "Beta", "app_packageName": "com.example.beta", "app_logo": "", "app_banner": "",
           "app_shortDecription": "", "app_rating": "4", "app_download": "1K", "app_AdFormat": "AppOpen"}]}""";

    /**
     * Tags in call order, for example "closed", "finished" or "extra {...}".
     */
    final List<String> calls = new ArrayList<>();
    ADS_SplashActivity activity;

    /** Fresh ad state, a splash host, and the config body handed to ConfigResponseListener. */
    static Ads load(String body) {
        // Static state lives on between tests in the same JVM, so every load clears the singletons
        // and puts the counters back to the starting values the tests assume.
        AdManager.instance = null;
        AdManager.adList = new ArrayList<>();
        AdManager.interstitialShowCount = AdManager.interstitialAlternateIndex = AdManager.nativeAdCount = -1;
        AdManager.interstitialShownCount = AdManager.appOpenShownCount = AdManager.nativeAdShownCount = 0;
        InterstitialAdManager.inst = null;
        InterstitialAdManager.callCount = InterstitialAdManager.showCycle = -1;
        Ads ads = new Ads();
        ads.activity = Robolectric.buildActivity(ADS_SplashActivity.class).setup().get();
        // A handler on the main looper, so retries queue where idle() will run them.
        ads.activity.retryHandler = new Handler(getMainLooper());
        // onResponse is called directly with no network, and idle then runs anything it posted.
        new ConfigResponseListener(ads.activity, ads.activity.getSharedPreferences("ad_pref", 0).edit(),
                new Dialog(ads.activity), new TextView(ads.activity), ads.activity, ads, 7).onResponse(body);
        idle();
        return ads;
    }

    static JSONObject config() throws Exception {
        return new JSONObject(CONFIG);
    }

    static JSONObject settings(JSONObject config) throws Exception {
        return config.getJSONObject("APP_SETTINGS");
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    int closed() {
        // Counts onAction calls, which the ad managers make when they hand control back to the
        // caller.
        return java.util.Collections.frequency(calls, "closed");
    }

    /** Runs the screen this host started last through its lifecycle; returns its class name. */
    String runStarted() throws Exception {
        // Takes the newest started intent and sets up that activity class with it, so its creation
        // code runs. If nothing was started, the intent is null and getComponent throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        String name = intent.getComponent().getClassName();
        Robolectric.buildActivity(Class.forName(name).asSubclass(android.app.Activity.class), intent).setup();
        return name;
    }

    @Override public void onAction() { calls.add("closed"); }
    @Override public void onLoaded() { calls.add("loaded"); }
    @Override public void onUpdateAvailable(String storeUrl) { calls.add("update " + storeUrl); }
    @Override public void onFinished() { calls.add("finished"); }
    @Override public void onAppMoved(String newPackageName) { calls.add("redirect " + newPackageName); }
    @Override public void onJsonResult(JSONObject json) { calls.add("extra " + json); }
}
