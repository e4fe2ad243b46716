/*
 * Covers the splash, more-apps, exit and policy screens after the launcher has fetched its
 * settings from the test server. The helpers firstSplash and secondSplash launch the app and build
 * whichever splash it opens, with secondSplash switching the splash setting off first. Each test
 * then taps views and reads the app's next started intent to check links, shares and navigation.
 * Some checks call StartApp.await before asserting on views that update after a rebind or
 * broadcast.
 */
package splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import tool.video.videoprojectorsimulator.AppContent.ContinueActivity;
import tool.video.videoprojectorsimulator.R;
import tool.video.videoprojectorsimulator.SplashExit.activities.S_FirstSplashActivity;
import tool.video.videoprojectorsimulator.SplashExit.activities.S_MoreAppActivity;
import tool.video.videoprojectorsimulator.SplashExit.activities.S_SecondSplashActivity;
import tool.video.videoprojectorsimulator.SplashExit.activities.S_ThankyouActivity;
import tool.video.videoprojectorsimulator.SplashExit.activities.S_WebActivity;

/** The splash and exit screens with the settings the launcher stored. */
public class SplashExitScreensTest extends ServedApp {

    /**
     * Clearing the recorded starts leaves only intents caused by the test's own taps for later
     * reads.
     */
    S_FirstSplashActivity firstSplash() {
        launch();
        S_FirstSplashActivity first = open(S_FirstSplashActivity.class, next(S_FirstSplashActivity.class));
        shadowOf(app).clearNextStartedActivities();
        return first;
    }

    S_SecondSplashActivity secondSplash() throws Exception {
        // "SplshScreen" at "0" makes the launcher skip the first splash and open the second.
        settings().put("SplshScreen", "0");
        launch();
        return open(S_SecondSplashActivity.class, next(S_SecondSplashActivity.class));
    }

    String clickedLink(View view) {
        // The click starts an intent whose data is the link, and the helper returns that data as a
        // string.
        view.performClick();
        return shadowOf(app).getNextStartedActivity().getDataString();
    }

    @Test
    public void firstSplashGridAppShareAndRate() {
        S_FirstSplashActivity first = firstSplash();
        RecyclerView grid = first.findViewById(R.id.rvApplist);
        assertEquals(3, grid.getAdapter().getItemCount());
        View app0 = grid.getChildAt(0);
        // The new badge shows on an app not yet tapped. After the first tap and a rebind of row 0
        // it must be hidden.
        assertEquals(View.VISIBLE, app0.findViewById(R.id.iv_new).getVisibility());
        assertEquals("market://details?id=app.sample.torch", clickedLink(app0));
        grid.getAdapter().notifyItemChanged(0);
        StartApp.await(() -> true);
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.iv_new).getVisibility());

        first.findViewById(R.id.iv_share).performClick();
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared image is the file the app writes to its external cache, exposed through the
        // package's provider.
        assertEquals("content://" + app.getPackageName() + ".provider/external_cache/image.png", share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertEquals("market://details?id=" + app.getPackageName(), clickedLink(first.findViewById(R.id.iv_rate)));
    }

    @Test
    public void createShowsTheInterstitialThenTheSecondSplash() {
        firstSplash().findViewById(R.id.iv_create).performClick();
        next(S_SecondSplashActivity.class);
    }

    @Test
    public void secondSplashPlayAndBackToTheExitScreen() throws Exception {
        // The alternate platform queue: its head rotates over the alternates.
        settings().put("app_howShowAdInterstitial", 1);
        S_SecondSplashActivity second = secondSplash();
        second.findViewById(R.id.iv_play).performClick();
        next(ContinueActivity.class);
        // With the exit screen left on, back leads to the thank-you screen.
        second.onBackPressed();
        next(S_ThankyouActivity.class);
    }

    @Test
    public void secondSplashShowsEachPromoBannerInTheRowAndATapAsksToRedirect() throws Exception {
        settings().put("Qurekalinkbutton", "1").put("PreadChampLinkButton", "1").put("MGLLinkButtton", "1");
        S_SecondSplashActivity second = secondSplash();
        View screen = second.getWindow().getDecorView();
        for (int id : new int[] {R.id.rl_anim1, R.id.rl_anim2, R.id.rl_anim3}) {
            View banner = second.findViewById(id);
            // Each promo banner must have a width and lie fully inside the screen, so all three
            // fit in one row.
            assertTrue(banner.getWidth() > 0 && banner.getRight() <= screen.getWidth());
        }
        int[] at = new int[2];
        second.findViewById(R.id.rl_anim3).getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        // A real down and up pair at a point inside the third banner goes through touch dispatch,
        // unlike performClick. It must end with the redirect dialog.
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0));
        StartApp.await(() -> true);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void secondSplashDoubleBackQuits() throws Exception {
        // With the exit screen off, back does not open it. The first press only arms the quit.
        settings().put("ExitScreen", "0");
        S_SecondSplashActivity second = secondSplash();
        second.onBackPressed();
        assertFalse(second.isFinishing());
        second.onBackPressed();
        assertTrue(second.isFinishing());
    }

    @Test
    public void moreAppsListOpensAnAppAndBackCloses() {
        launch();
        next(S_FirstSplashActivity.class);
        S_MoreAppActivity more = open(S_MoreAppActivity.class, null);
        RecyclerView list = more.findViewById(R.id.rvApplist);
        assertEquals(3, list.getAdapter().getItemCount());
        // Row 1 must link to the second app in the served list.
        assertEquals("market://details?id=app.sample.notes", clickedLink(list.getChildAt(1)));
        more.findViewById(R.id.iv_back).performClick();
        assertTrue(more.isFinishing());
    }

    @Test
    public void exitYesQuitsAndNoReturnsToTheFirstSplash() {
        launch();
        next(S_FirstSplashActivity.class);
        S_ThankyouActivity exit = open(S_ThankyouActivity.class, null);
        // "No" finishes the exit screen and sends the user back to the first splash.
        exit.findViewById(R.id.ty_no).performClick();
        assertTrue(exit.isFinishing());
        next(S_FirstSplashActivity.class);
        exit = open(S_ThankyouActivity.class, null);
        exit.findViewById(R.id.ty_yes).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void policyPageLoadsTheConfiguredLinkAndHandsOnOtherLinks() throws Exception {
        secondSplash().findViewById(R.id.iv_policy).performClick();
        S_WebActivity page = open(S_WebActivity.class, next(S_WebActivity.class));
        WebView web = page.findViewById(R.id.wvPrivacyPolicy);
        assertEquals("http://localhost/privacy", shadowOf(web).getLastLoadedUrl());
        // A link the page does not load itself is handed to another app and reported as handled.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mailto:team@localhost"));
        assertEquals("mailto:team@localhost", shadowOf(app).getNextStartedActivity().getDataString());
        // A scheme no installed app handles is dropped, and the page stays.
        shadowOf(app).checkActivities(true);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "nosuchscheme:page"));
        assertFalse(page.isFinishing());
    }

    @Test
    public void receiverRefreshesTheListOnAConnectivityChange() {
        launch();
        next(S_FirstSplashActivity.class);
        SharedPreferences lists = app.getSharedPreferences("ad_pref", 0);
        String exitApps = lists.getString("MORE_APP_EXIT", "");
        // An empty list makes the more-apps screen show its no-internet view. The saved list is
        // put back afterwards.
        lists.edit().putString("MORE_APP_EXIT", "[]").commit();
        S_MoreAppActivity more = open(S_MoreAppActivity.class, null);
        assertEquals(View.VISIBLE, more.findViewById(R.id.no_internet).getVisibility());

        lists.edit().putString("MORE_APP_EXIT", exitApps).commit();
        // The receiver reloads the list from the stored preferences when connectivity changes, so
        // the screen leaves the no-internet state with three rows.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        StartApp.await(() -> true);
        assertEquals(View.GONE, more.findViewById(R.id.no_internet).getVisibility());
        assertEquals(3, ((RecyclerView) more.findViewById(R.id.rvApplist)).getAdapter().getItemCount());
    }
}
