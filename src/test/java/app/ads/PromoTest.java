/*
 * Tests the promo header and the three promo banners that NavigationUtils builds from config
 * flags. The header shows when its flag is "1" and otherwise takes the visibility passed in, while
 * each banner follows its own flag. Tapping a promo image opens a confirm dialog. Only the
 * positive button starts a view intent, and for the header it goes through a custom tab.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.promo.NavigationUtils;
import tool.video.videoprojectorsimulator.R;

/** The promo header and banners, each link asked for in the redirect dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PromoTest {

    static AlertDialog clickPromo(RelativeLayout holder) {
        // iv_anim is the tappable image inside each holder, and the dialog checked is the latest
        // one shown.
        holder.findViewById(R.id.iv_anim).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs the looper so work posted by the button handler is done before the test checks it.
        Ads.idle();
    }

    @Test
    public void theHeaderLinkOpensInACustomTabAfterYes() {
        Ads ads = Ads.load(Ads.CONFIG);
        RelativeLayout header = new RelativeLayout(ads.activity);
        // The third argument is the visibility used when the header flag is off; here the flag is
        // on, so the header becomes VISIBLE.
        NavigationUtils.setupAnimHeader(ads.activity, header, View.GONE);
        assertEquals(View.VISIBLE, header.getVisibility());

        AlertDialog dialog = clickPromo(header);
        assertNull(shadowOf(ads.activity).getNextStartedActivity());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent intent = shadowOf(ads.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://localhost/header", intent.getDataString());
        // The session extra marks the intent as a custom-tab launch.
        assertEquals(true, intent.getExtras().containsKey("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void bannersFollowTheirFlagsAndNoClosesTheDialog() throws Exception {
        JSONObject config = Ads.config();
        Ads.settings(config).put("QurekaHeader", "0");
        Ads ads = Ads.load(config.toString());
        RelativeLayout header = new RelativeLayout(ads.activity);
        NavigationUtils.setupAnimHeader(ads.activity, header, View.INVISIBLE);
        // With the flag off, the INVISIBLE passed in is applied as it is.
        assertEquals(View.INVISIBLE, header.getVisibility());

        RelativeLayout[] banners = {new RelativeLayout(ads.activity), new RelativeLayout(ads.activity), new RelativeLayout(ads.activity)};
        NavigationUtils.setupAnimBanners(ads.activity, banners[0], banners[1], banners[2]);
        assertEquals(View.VISIBLE, banners[0].getVisibility());
        // The middle banner's flag is "0" in the baseline config, so it is GONE; the flags of the
        // outer two are "1".
        assertEquals(View.GONE, banners[1].getVisibility());
        assertEquals(View.VISIBLE, banners[2].getVisibility());

        AlertDialog dialog = clickPromo(banners[0]);
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        // The negative button closes the dialog without starting anything.
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(ads.activity).getNextStartedActivity());
        press(clickPromo(banners[0]), DialogInterface.BUTTON_POSITIVE);
        // A second tap and a positive answer open the first banner's quiz link from the config.
        assertEquals("http://localhost/quiz", shadowOf(ads.activity).getNextStartedActivity().getDataString());
    }
}
