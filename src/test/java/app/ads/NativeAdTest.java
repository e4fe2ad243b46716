/*
 * Checks the three outcomes of showBannerAd in a plain container. An AdMob native ad is filled in
 * after the looper runs, and the custom card from the first Advertise_List entry in Native format
 * shows when no AdMob id is given. An id of "na" shows neither. The string in the second argument
 * is only passed through here.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tool.video.videoprojectorsimulator.R;

/** A native ad in a container, AdMob first, else the custom card from Advertise_List. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class NativeAdTest {

    static String text(View root, int id) {
        // Throws when the id is missing or the view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void anAdmobNativeIsBoundFromTheLoadedAd() {
        Ads ads = Ads.load(Ads.CONFIG);
        FrameLayout container = new FrameLayout(ads.activity);
        AdManager.getInstance(ads.activity).showBannerAd(container, "FFFFFF", "2", "nat-7", "");
        View adView = container.findViewById(R.id.adview);
        // The ad view stays invisible until the load finishes on the looper.
        assertEquals(View.INVISIBLE, adView.getVisibility());

        Ads.idle();
        assertEquals(View.VISIBLE, adView.getVisibility());
        // The expected texts all follow from the unit id nat-7.
        assertEquals("Ad nat-7", text(container, R.id.ad_headline));
        assertEquals("Ad body of nat-7", text(container, R.id.ad_body));
        assertEquals("Open", text(container, R.id.ad_call_to_action));
    }

    @Test
    public void withoutAnAdmobIdTheCustomCardShowsAndOpensTheStore() {
        Ads ads = Ads.load(Ads.CONFIG);
        FrameLayout container = new FrameLayout(ads.activity);
        AdManager.getInstance(ads.activity).showBannerAd(container, "FFFFFF", "1", "", "");
        // The container is sized to 40% of the screen height, for example 800 pixels on a
        // 2000-pixel display.
        assertEquals(ads.activity.getResources().getDisplayMetrics().heightPixels * 40 / 100, container.getLayoutParams().height);
        // The trailing space from the config's app name is gone.
        assertEquals("Alpha", text(container, R.id.tv_appname));
        assertEquals("(4.5)", text(container, R.id.tv_rating));
        assertEquals("Install", text(container, R.id.btn_install));
        // The custom card counts as a native show; load had reset the counter to 0.
        assertEquals(1, AdManager.nativeAdShownCount);

        // Clicking install starts a view intent for the store page of the ad's package.
        container.findViewById(R.id.btn_install).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.alpha",
                shadowOf(ads.activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void anAdmobIdOfNaShowsNoCustomCard() {
        Ads ads = Ads.load(Ads.CONFIG);
        FrameLayout container = new FrameLayout(ads.activity);
        AdManager.getInstance(ads.activity).showBannerAd(container, "FFFFFF", "3", "na", "");
        Ads.idle();
        // An "na" id neither loads AdMob nor falls back to the custom card.
        assertEquals(View.INVISIBLE, container.findViewById(R.id.adview).getVisibility());
        assertEquals(null, container.findViewById(R.id.tv_appname));
    }
}
