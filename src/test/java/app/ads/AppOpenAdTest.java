/*
 * Checks that an app-open request with the baseline config launches the custom app-open screen
 * with the one Advertise_List entry in AppOpen format. It also checks that a switched-off status,
 * or an AppOpen1 id of "NA", hands the callback back at once and starts no screen.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.personal.adsdk.CustomAppOpenAds_Activity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The custom app-open ad from Advertise_List, handing back to the callback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AppOpenAdTest {

    @Test
    public void appOpenShowsTheCustomAppOpenAdAndHandsBack() throws Exception {
        Ads ads = Ads.load(Ads.CONFIG);
        AdManager.getInstance(ads.activity).showAppOpenAd(ads.activity, ads);
        // Nothing is handed back until the launched screen has run.
        assertEquals(0, ads.closed());
        assertEquals(CustomAppOpenAds_Activity.class.getName(), ads.runStarted());
        // Beta is chosen because only its app_AdFormat lists AppOpen.
        assertEquals("Beta", CustomAppOpenAds_Activity.adItem.appName);
        // Setting up the launched screen alone is enough to call onAction once.
        assertEquals(1, ads.closed());
        assertEquals(1, AdManager.appOpenShownCount);
    }

    @Test
    public void appOpenOffOrMarkedNaHandsBackAtOnce() throws Exception {
        JSONObject config = Ads.config();
        Ads.settings(config).put("app_AppOpenAdStatus", 0);
        Ads ads = Ads.load(config.toString());
        AdManager.getInstance(ads.activity).showAppOpenAd(ads.activity, ads);
        assertEquals(1, ads.closed());
        assertNull(shadowOf(ads.activity).getNextStartedActivity());

        config = Ads.config();
        // An id of "NA" behaves like a switched-off app-open ad.
        config.getJSONObject("PLACEMENT").getJSONObject("Admob").put("AppOpen1", "NA");
        ads = Ads.load(config.toString());
        AdManager.getInstance(ads.activity).showAppOpenAd(ads.activity, ads);
        assertEquals(1, ads.closed());
        assertNull(shadowOf(ads.activity).getNextStartedActivity());
    }
}
