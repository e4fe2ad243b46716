/*
 * Covers a response body that is not JSON, which must still finish the splash and store nothing.
 * It also covers an EXTRA_DATA object, which is passed to onJsonResult before onFinished.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The splash's config answer: the branches the launch tests do not take. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ConfigResponseTest {

    @Test
    public void anUnusableBodyCarriesOnAndExtraDataReachesTheSplash() throws Exception {
        Ads ads = Ads.load("<html>busy</html>");
        assertEquals(List.of("finished"), ads.calls);
        // The empty default comes back because nothing was saved under "response".
        assertEquals("", ads.activity.getSharedPreferences(ads.activity.getPackageName(), 0).getString("response", ""));

        JSONObject config = Ads.config();
        config.put("EXTRA_DATA", new JSONObject().put("k", 1));
        // The extra data is reported before "finished", and the order is asserted.
        assertEquals(List.of("extra {\"k\":1}", "finished"), Ads.load(config.toString()).calls);
    }
}
