/*
 * Exercises the interstitial paths of AdManager and InterstitialAdManager. These cover platform
 * order from the sequence or alternate setting, the custom full-screen ad when no network ad is
 * ready, the reload after a shown ad, and one onAction per request in every outcome. Each test
 * loads a config variant through Ads and preloads unit ids. It then runs the looper so loads
 * finish and asserts on the managers' ad fields and the callback count.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.facebook.ads.InterstitialAd;
import com.personal.adsdk.CustomIntAds_Activity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tool.video.videoprojectorsimulator.R;

/** An interstitial before navigation, always ending in the caller's callback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class InterstitialTest {
    static final int ICON = R.mipmap.ic_launcher;

    @Test
    public void sequenceShowsTheLoadedAdmobAdAndASkippedCallTheCustomAd() throws Exception {
        Ads ads = Ads.load(Ads.CONFIG);
        AdManager manager = AdManager.getInstance(ads.activity);
        // Only the AdMob unit is preloaded; the Facebook slot gets an empty id.
        manager.reloadAds(ads.activity, "int-1", "");
        Ads.idle();
        com.google.android.gms.ads.interstitial.InterstitialAd loaded = manager.admobInterstitial;
        assertNotNull(loaded);

        // The first call shows the loaded AdMob ad. The second comes before the looper runs the
        // reload, so no AdMob ad is ready and the custom ad is started.
        manager.showInterstitial(ICON, ads.activity, ads, "", 2);
        assertEquals(0, ads.closed());
        // onAction arrives only once the looper has run.
        Ads.idle();
        assertEquals(1, ads.closed());
        // A shown ad is replaced by a fresh load, so the field now holds a different object.
        assertNotSame(loaded, manager.admobInterstitial);
        assertNull(shadowOf(ads.activity).getNextStartedActivity());

        manager.showInterstitial(ICON, ads.activity, ads, "", 2);
        assertEquals(CustomIntAds_Activity.class.getName(), ads.runStarted());
        assertEquals(2, ads.closed());
        assertEquals(1, AdManager.interstitialShownCount);
    }

    @Test
    public void alternateModePutsTheRotatingPlatformFirst() throws Exception {
        JSONObject config = Ads.config();
        // In mode 1 the order comes from app_alernateAdShowInterstitial (Facebook, then AdMob) and
        // rotates which platform goes first on each call.
        Ads.settings(config).put("app_howShowAdInterstitial", 1);
        Ads ads = Ads.load(config.toString());
        AdManager manager = AdManager.getInstance(ads.activity);
        manager.reloadAds(ads.activity, "int-1", "fb-1");
        Ads.idle();
        com.google.android.gms.ads.interstitial.InterstitialAd admob = manager.admobInterstitial;
        InterstitialAd facebook = manager.facebookInterstitial;

        manager.showInterstitial(ICON, ads.activity, ads, "", 0);
        Ads.idle();
        assertEquals(1, ads.closed());
        // First call: Facebook showed and was reloaded, and AdMob was not touched.
        assertSame(admob, manager.admobInterstitial);
        assertNotSame(facebook, manager.facebookInterstitial);

        facebook = manager.facebookInterstitial;
        manager.showInterstitial(ICON, ads.activity, ads, "", 0);
        Ads.idle();
        assertEquals(2, ads.closed());
        // Second call: the rotation put AdMob first, and now the Facebook ad is untouched.
        assertNotSame(admob, manager.admobInterstitial);
        assertSame(facebook, manager.facebookInterstitial);
    }

    @Test
    public void requestInterstitialAlternatesOnItsShowCycle() throws Exception {
        JSONObject config = Ads.config();
        Ads.settings(config).put("app_howShowAdInterstitial", 1)
                .put("app_alernateAdShowInterstitial", "Admob,MyCustomAds").put("app_adPlatformSequenceInterstitial", "Admob,MyCustomAds");
        Ads ads = Ads.load(config.toString());
        InterstitialAdManager manager = InterstitialAdManager.getInstance(ads.activity);
        manager.preloadAds(ads.activity, "int-1", "");
        Ads.idle();
        com.google.android.gms.ads.interstitial.InterstitialAd admob = manager.admobInterstitialAd;
        assertNotNull(admob);

        manager.requestInterstitial(ICON, ads.activity, ads, "", 0);
        Ads.idle();
        assertEquals(1, ads.closed());
        assertNotSame(admob, manager.admobInterstitialAd);
        // The first request showed AdMob without starting a screen; the next turn starts the
        // custom ad.
        assertNull(shadowOf(ads.activity).getNextStartedActivity());

        manager.requestInterstitial(ICON, ads.activity, ads, "", 0);
        assertEquals(CustomIntAds_Activity.class.getName(), ads.runStarted());
        assertEquals(2, ads.closed());
    }

    @Test
    public void sequenceModeStartsAtTheFirstIdAndRoundRobinLoadsWithoutAPlacement() throws Exception {
        JSONObject config = Ads.config();
        JSONObject placement = config.getJSONObject("PLACEMENT");
        // With ad_loadAdIdsType 2, resolveAdId picks ids by position: "First" gives Interstitial1
        // (int-1) and "Next" gives Interstitial2 (int-2), as asserted below.
        placement.getJSONObject("Admob").put("ad_loadAdIdsType", 2)
                .put("Interstitial2", "int-2").put("Interstitial3", "int-3").put("Interstitial4", "int-4");
        placement.getJSONObject("Facebookaudiencenetwork").put("ad_loadAdIdsType", 2);
        Ads ads = Ads.load(config.toString());
        InterstitialAdManager manager = InterstitialAdManager.getInstance(ads.activity);
        // With empty ids, both networks still load from the placement's own ids.
        manager.preloadAds(ads.activity, "", "");
        // The splash manager resolves its own AdMob unit from the placement.
        InterstitialAdManager2 splash = new InterstitialAdManager2(ads.activity);
        splash.showAd(ICON, "Admob", ads.activity);
        Ads.idle();
        assertEquals("int-1", manager.admobInterstitialAd.unitId);
        assertTrue(manager.facebookInterstitialAd.isAdLoaded());
        assertEquals("int-1", splash.admobInterstitial.unitId);
        assertEquals("fb-1", splash.resolveAdId("Facebookaudiencenetwork", "I", "First"));
        assertEquals("int-1", AdManager2.getInstance(ads.activity).resolveAdId("Admob", "I", "First"));
        assertEquals("int-2", AdManager2.getInstance(ads.activity).resolveAdId("Admob", "I", "Next"));

        // Switching the load type to 0 checks that the splash manager still ends up with an ad.
        placement.getJSONObject("Admob").put("ad_loadAdIdsType", 0);
        ads = Ads.load(config.toString());
        splash = new InterstitialAdManager2(ads.activity);
        splash.showAd(ICON, "Admob", ads.activity);
        Ads.idle();
        assertNotNull(splash.admobInterstitial);
    }

    @Test
    public void adsOffNoListOrNothingReadyReleasesTheCallerOnce() throws Exception {
        JSONObject config = Ads.config();
        // With ads switched off, both managers hand back at once, one onAction each.
        Ads.settings(config).put("app_adShowStatus", 0);
        Ads ads = Ads.load(config.toString());
        AdManager.getInstance(ads.activity).showInterstitial(ICON, ads.activity, ads, "", 0);
        InterstitialAdManager.getInstance(ads.activity).requestInterstitial(ICON, ads.activity, ads, "", 0);
        assertEquals(2, ads.closed());

        config = Ads.config();
        // An empty platform sequence also hands back at once from both managers.
        Ads.settings(config).put("app_adPlatformSequenceInterstitial", "");
        ads = Ads.load(config.toString());
        AdManager.getInstance(ads.activity).showInterstitial(ICON, ads.activity, ads, "", 0);
        InterstitialAdManager.getInstance(ads.activity).requestInterstitial(ICON, ads.activity, ads, "", 0);
        assertEquals(2, ads.closed());

        ads = Ads.load(Ads.CONFIG);
        // A given sequence whose networks have no loaded ad hands back once and never opens the
        // custom ad, even after the looper runs.
        AdManager.getInstance(ads.activity).showInterstitial(ICON, ads.activity, ads, "Admob,Facebookaudiencenetwork", 0);
        assertEquals(1, ads.closed());
        Ads.idle();
        assertEquals(1, ads.closed());
        assertNull(shadowOf(ads.activity).getNextStartedActivity());
    }
}
