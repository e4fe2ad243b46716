package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.widget.TextView;

import com.android.volley.VolleyError;

import java.time.Duration;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static android.os.Looper.getMainLooper;

/** The splash's config answer: stored, applied, and the launch outcome handed to the splash. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ConfigResponseTest {

    @Test
    public void configIsStoredAppliedAndTheSplashGoesOn() throws Exception {
        Ads ads = Ads.load(Ads.CONFIG);
        assertEquals(List.of("finished"), ads.calls);
        Context app = ads.activity;
        assertEquals(2, new JSONArray(app.getSharedPreferences("ad_pref", 0).getString("Advertise_List", "")).length());
        assertEquals(Ads.CONFIG, app.getSharedPreferences(app.getPackageName(), 0).getString("response", ""));
        assertEquals("int-1", AdManager.admobInterstitialIds[1]);
        assertEquals(1, AdManager.customAdsShowStatus);
    }

    @Test
    public void anUnusableBodyRedirectUpdateAndExtraDataReachTheSplash() throws Exception {
        Ads ads = Ads.load("<html>busy</html>");
        assertEquals(List.of("finished"), ads.calls);
        assertEquals("", ads.activity.getSharedPreferences(ads.activity.getPackageName(), 0).getString("response", ""));

        JSONObject config = Ads.config();
        Ads.settings(config).put("app_redirectOtherAppStatus", 1).put("app_newPackageName", "com.example.moved");
        assertEquals(List.of("redirect com.example.moved"), Ads.load(config.toString()).calls);

        config = Ads.config();
        Ads.settings(config).put("app_updateAppDialogStatus", 1).put("app_versionCode", "6,7");
        config.put("EXTRA_DATA", new JSONObject().put("k", 1));
        assertEquals(List.of("extra {\"k\":1}", "update https://play.google.com/store/apps/details?id=tool.video.videoprojectorsimulator"),
                Ads.load(config.toString()).calls);
    }

    @Test
    public void aServerErrorPollsTheConnectionUntilRetryCanStartAgain() throws Exception {
        Ads ads = Ads.load(Ads.CONFIG);
        ConnectivityManager cm = (ConnectivityManager) ads.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Dialog dialog = new Dialog(ads.activity);
        TextView retry = new TextView(ads.activity);
        new ConnectionRetryCallback(ads.activity, dialog, retry, ads.activity, ads).onErrorResponse(new VolleyError());
        Ads.idle();
        assertTrue(dialog.isShowing());
        assertEquals("Please connect to the internet", retry.getText().toString());
        new RetryClickListener(ads.activity, ads).onClick(retry);
        assertFalse(ads.calls.contains("loaded"));

        shadowOf(cm).setActiveNetworkInfo(online);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Retry", retry.getText().toString());
        new RetryClickListener(ads.activity, ads).onClick(retry);
        assertTrue(ads.calls.contains("loaded"));
    }
}
