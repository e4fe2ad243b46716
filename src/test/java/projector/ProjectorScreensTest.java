/*
 * Drives the projector app's menu screens under Robolectric and checks which screen each tap opens
 * and with what extras. Every test builds a screen with start, taps a view with tap, and reads the
 * intent the activity recorded as its next started activity. Nothing is actually launched, so a
 * tap's target is checked by class name and extras only. setUp clears the ad managers and the
 * shared AppState around each test, because these statics outlive a single test in the same
 * sandbox. With ad managers that have no config, any ad step ends at once.
 */
package projector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


import app.ads.AdManager;
import app.ads.InterstitialAdManager;
import state.AppState;
import tool.video.videoprojectorsimulator.AppContent.ContinueActivity;
import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_FileActivity;
import tool.video.videoprojectorsimulator.AppContent.HDVideoProjecter.Activities.AC_HVP1_ScreenPreviewActivity;
import tool.video.videoprojectorsimulator.AppContent.HDVideoProjecter.Activities.AC_HVP1_VideoListResultActivity;
import tool.video.videoprojectorsimulator.AppContent.HDVideoProjecter.Activities.HP_HowProjectWorks;
import tool.video.videoprojectorsimulator.AppContent.HDVideoProjecter.Activities.HP_HowProjectWorksDetail;
import tool.video.videoprojectorsimulator.AppContent.HDVideoProjecter.Activities.HVP3_Projector_MainActivity;
import tool.video.videoprojectorsimulator.AppContent.HDVideoProjecter.Activities.HVP3_ScreenListActivity;
import tool.video.videoprojectorsimulator.AppContent.HDVideoProjecter.Activities.HVP3_SettingActivity;
import tool.video.videoprojectorsimulator.AppContent.HDVideoProjecter.customvideo.AC_HVP1_CustomFolderActivity;
import tool.video.videoprojectorsimulator.AppContent.HVP3_MainActivity;
import tool.video.videoprojectorsimulator.AppContent.SelectBtnActivity;
import tool.video.videoprojectorsimulator.FileProviderRoots;
import tool.video.videoprojectorsimulator.R;

/** The projector's menus: each button opens its screen through the interstitial. */
@RunWith(RobolectricTestRunner.class)
public class ProjectorScreensTest {

    /**
     * Marked both Before and After, so the statics are cleared on entry and again on exit, and a
     * test that fails midway leaves nothing behind for the next one.
     */
    @Before
    @After
    public void setUp() throws Exception {
        FileProviderRoots.forget();
        resetAds();
        AppState.videoPath = null;
    }

    /** The ad managers as a fresh start leaves them: no stored config, so each ad step ends at once. */
    static void resetAds() {
        // Nulling both singletons makes the next access build fresh managers, and the zeroed click
        // counters keep any count-based ad from firing during a test.
        AdManager.instance = null;
        InterstitialAdManager.inst = null;
        AdManager.mainClickCntSwAd = AdManager.innerClickCntSwAd = 0;
        AdManager.qurekaHeader = AdManager.qurekaLinkButton = AdManager.preadChampLinkButton = AdManager.mglLinkButton = "0";
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so the returned screen is laid
     * out and its click listeners are attached. A null intent gives the screen an empty launch
     * intent.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Runs every task posted to the main looper that is due now, such as the work queued when an
     * ad step ends.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view, lets the interstitial end, and returns the screen that opened. */
    static Intent tap(Activity activity, int id) {
        // The tap only records a started intent once the posted work has run, so idle must come
        // before the intent is read. The result is null when the tap opened nothing, which the
        // theme-apply case relies on.
        activity.findViewById(id).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertOpens(Class<?> type, Intent intent) {
        // Compares class names only, so a wrong extra still passes here and must be checked
        // separately.
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void mainMenuOpensEachFeatureDirectlyOrThroughTheSelectScreen() {
        // extraScreen2 at "0" sends both menu buttons straight to their feature screen.
        AdManager.extraScreen2 = "0";
        HVP3_MainActivity menu = start(HVP3_MainActivity.class, null);
        assertOpens(HVP3_Projector_MainActivity.class, tap(menu, R.id.video_project));
        assertOpens(HVP3_FileActivity.class, tap(menu, R.id.mira_cast));

        // At "1" both buttons go through SelectBtnActivity and carry pos: 1 for the projector and
        // 2 for the player. getIntExtra defaults to 0, so a missing extra fails both checks.
        AdManager.extraScreen2 = "1";
        Intent projector = tap(menu, R.id.video_project);
        assertOpens(SelectBtnActivity.class, projector);
        assertEquals(1, projector.getIntExtra("pos", 0));
        assertEquals(2, tap(menu, R.id.mira_cast).getIntExtra("pos", 0));
    }

    @Test
    public void continueOpensTheMainMenuAndRateOpensTheStore() {
        ContinueActivity screen = start(ContinueActivity.class, null);
        assertOpens(HVP3_MainActivity.class, tap(screen, R.id.ll_continue));
        Intent rate = tap(screen, R.id.ll_rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate intent must carry the app's own package id as the details target.
        assertEquals(Uri.parse("market://details?id=tool.video.videoprojectorsimulator"), rate.getData());
    }

    @Test
    public void selectScreenOpensItsFeatureAndSharesTheBanner() {
        // pos 2 selects the player variant, which sets the title text and routes ll_main to the
        // file screen.
        SelectBtnActivity player = start(SelectBtnActivity.class, new Intent().putExtra("pos", 2));
        assertEquals("HD VIDEO PLAYER", ((TextView) player.findViewById(R.id.tv_action)).getText().toString());
        assertOpens(HVP3_FileActivity.class, tap(player, R.id.ll_main));

        Intent chooser = tap(player, R.id.ll_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent under EXTRA_INTENT, so the image URI has to be
        // read from the inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("tool.video.videoprojectorsimulator.provider", image.getAuthority());
        // The share must first write a non-empty image.png into the external cache, since that
        // file is what the provider URI points to.
        assertTrue(new java.io.File(player.getExternalCacheDir(), "image.png").length() > 0);

        // With no pos extra the screen falls back to the projector variant.
        SelectBtnActivity projector = start(SelectBtnActivity.class, null);
        assertOpens(HVP3_Projector_MainActivity.class, tap(projector, R.id.ll_main));
    }

    @Test
    public void projectorHomeOpensTheWallListWithItsPathAndTheOtherScreens() {
        HVP3_Projector_MainActivity home = start(HVP3_Projector_MainActivity.class, null);
        Intent video = tap(home, R.id.iv_select_video);
        assertOpens(HVP3_ScreenListActivity.class, video);
        // The path extra tells the wall list why it was opened: 0 when choosing a wall for a
        // video, 1 for a theme. The default of -1 makes a missing extra fail.
        assertEquals(0, video.getIntExtra("path", -1));
        assertEquals(1, tap(home, R.id.iv_theme).getIntExtra("path", -1));
        assertOpens(HVP3_SettingActivity.class, tap(home, R.id.iv_setting));
        assertOpens(HP_HowProjectWorks.class, tap(home, R.id.iv_guide));
    }

    @Test
    public void wallImageTapOpensThePreviewWithItsPositionAndPath() {
        HVP3_ScreenListActivity list = start(HVP3_ScreenListActivity.class, new Intent().putExtra("path", 1));
        androidx.recyclerview.widget.RecyclerView grid = list.findViewById(R.id.rv_screenList);
        // The wall grid always has 23 entries, whichever path it was opened for.
        assertEquals(23, grid.getAdapter().getItemCount());
        // The click is made on the row's own item view, so the adapter's listener runs the same
        // way as a user tap.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        Intent preview = shadowOf(list).getNextStartedActivity();
        assertOpens(AC_HVP1_ScreenPreviewActivity.class, preview);
        // Both the tapped position and the incoming path are passed on to the preview unchanged.
        assertEquals(1, preview.getIntExtra("pos", -1));
        assertEquals(1, preview.getIntExtra("path", -1));
    }

    @Test
    public void applyOpensTheFoldersOrReportsTheThemeOrPlaysTheChosenVideo() {
        AC_HVP1_ScreenPreviewActivity video = start(AC_HVP1_ScreenPreviewActivity.class,
                new Intent().putExtra("pos", 4).putExtra("path", 0));
        ImageView wall = video.findViewById(R.id.ivScreen);
        // The drawable index is pos + 1: pos 4 shows hvp3_img_5.
        assertEquals(R.drawable.hvp3_img_5, shadowOf(wall.getDrawable()).getCreatedFromResId());
        assertOpens(AC_HVP1_CustomFolderActivity.class, tap(video, R.id.tv_apply));
        // With path 0, apply records the chosen wall in AppState.selectedPos before opening the
        // folders, and the playback screen reads it later.
        assertEquals(4, AppState.selectedPos);

        AC_HVP1_ScreenPreviewActivity theme = start(AC_HVP1_ScreenPreviewActivity.class,
                new Intent().putExtra("pos", 2).putExtra("path", 1));
        // With path 1 and no video chosen, apply opens nothing. It shows a toast, sets RESULT_OK
        // and finishes.
        assertEquals(null, tap(theme, R.id.tv_apply));
        assertEquals("Successfully theme select", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(theme).getResultCode());
        assertTrue(theme.isFinishing());

        // Once a video path is stored, the same theme apply goes straight to playback instead and
        // keeps the preview open.
        AppState.videoPath = "/sdcard/Movies/a.mp4";
        AC_HVP1_ScreenPreviewActivity replay = start(AC_HVP1_ScreenPreviewActivity.class,
                new Intent().putExtra("pos", 2).putExtra("path", 1));
        assertOpens(AC_HVP1_VideoListResultActivity.class, tap(replay, R.id.tv_apply));
        assertFalse(replay.isFinishing());
    }

    @Test
    public void guideEntriesOpenTheirHeadingTextAndImage() {
        HP_HowProjectWorks guide = start(HP_HowProjectWorks.class, null);
        // The guide entries pass their index as a string extra: DLP is "2" and difference is "3".
        assertEquals("2", tap(guide, R.id.ll_dlp).getStringExtra("data"));
        assertEquals("3", tap(guide, R.id.ll_difference).getStringExtra("data"));

        String[] headings = {"LCD Guide", "DLP Guide", "Difference Guide"};
        int[] texts = {R.string.text1, R.string.text2, R.string.text3};
        // A 0 marks the entry with no picture. For it the test expects the image card to be hidden
        // rather than a drawable to be set.
        int[] images = {R.drawable.hvp3_guide_img_2, R.drawable.hvp3_guide_img_1, 0};
        for (int i = 0; i < 3; i++) {
            HP_HowProjectWorksDetail detail = start(HP_HowProjectWorksDetail.class,
                    new Intent().putExtra("data", String.valueOf(i + 1)));
            assertEquals(headings[i], ((TextView) detail.findViewById(R.id.tvHeading)).getText().toString());
            assertEquals(detail.getString(texts[i]), ((TextView) detail.findViewById(R.id.text_data1)).getText().toString());
            if (images[i] != 0) {
                ImageView image = detail.findViewById(R.id.iv_img);
                assertEquals(images[i], shadowOf(image.getDrawable()).getCreatedFromResId());
            } else {
                assertEquals(android.view.View.GONE, detail.findViewById(R.id.crd_img).getVisibility());
            }
        }

        // A device before API 24 shows the guide too.
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static final field, so it is changed through reflection. The finally block
        // restores it, so later tests in the same sandbox still see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 23);
        try {
            HP_HowProjectWorksDetail detail = start(HP_HowProjectWorksDetail.class, new Intent().putExtra("data", "2"));
            assertEquals("DLP Guide", ((TextView) detail.findViewById(R.id.tvHeading)).getText().toString());
            assertEquals(detail.getString(R.string.text2), ((TextView) detail.findViewById(R.id.text_data1)).getText().toString());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
