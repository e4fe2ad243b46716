/*
 * Opens the player as a user does, from the Movies list, and checks playback order, pause and
 * seek, aspect modes and rotation, screenshots, the lock, the playlist and swipe gestures. In the
 * player the Movies videos are index 0 clip, 1 trip and 2 zoo. The VideoView shadow only records
 * the URI and the state, so tests fire its completion and prepared listeners by hand and advance
 * the main looper for posted updates and timers.
 */
package player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_VideoplayActivity;
import tool.video.videoprojectorsimulator.R;

/** The player, opened from the Movies list (clip, trip, zoo) by tapping a video. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest extends VideoLibrary {
    /**
     * Kept so the test can drive the player's lifecycle through pause, stop, destroy or a
     * configuration change.
     */
    ActivityController<HVP3_VideoplayActivity> controller;
    HVP3_VideoplayActivity player;
    VideoView video;

    /** Taps the video at the given row of the Movies list and opens the player it starts. */
    void play(int videoRow) {
        // Row 1 of the folders screen is Movies, and the intent that the tapped row starts is what
        // builds the player.
        controller = Robolectric.buildActivity(HVP3_VideoplayActivity.class, tapVideo(openFolder(openFolders(), 1), videoRow)).setup();
        player = controller.get();
        video = player.findViewById(R.id.videoView);
        idle();
    }

    void click(int id) {
        player.findViewById(id).performClick();
        idle();
    }

    void assertPlaying(File file) {
        // The shadow records the plain file path as the URI and START once start is called; the
        // title is the file name without .mp4.
        assertEquals(file.getPath(), shadowOf(video).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        assertEquals(file.getName().replace(".mp4", ""), ((TextView) player.findViewById(R.id.txtvideotitle)).getText().toString());
    }

    int shown(int id) {
        return player.findViewById(id).getVisibility();
    }

    int drawable(int id) {
        return shadowOf(((ImageView) player.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** A finger pressed at (x, 300) and pulled up by 100 px on the player's screen. */
    void swipeUp(float x) {
        // The down at y 300 and the up at y 200, with two 50 px moves between them, give a 100 px
        // pull.
        View root = player.findViewById(R.id.root_layout);
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 300, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, 250, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x, 200, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, 200, 0));
    }

    void tap() {
        View root = player.findViewById(R.id.root_layout);
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160, 200, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 160, 200, 0));
        // A second of looper time lets any delayed reaction to the single tap run before the
        // caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    @Test
    public void playsFromTheChosenIndexAndCompletionNextAndPrevWrap() {
        // Row 2 is trip, at index 1.
        play(2);
        assertPlaying(trip);
        // Each completion moves to the next index: trip goes to zoo, then zoo wraps round to clip
        // at index 0.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertPlaying(zoo);
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertPlaying(clip);
        // Prev from index 0 wraps to the last video, zoo. Next from zoo wraps to clip, and one
        // more next gives trip.
        click(R.id.imgprev);
        assertPlaying(zoo);
        click(R.id.imgnext);
        assertPlaying(clip);
        click(R.id.imgnext);
        assertPlaying(trip);
        // An index past the list is refused, and the video goes on.
        player.playVideo(3);
        // With three videos only indices 0 to 2 are valid. The short idle lets any posted change
        // show before the check that trip still plays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertPlaying(trip);
    }

    @Test
    public void pauseTogglesAndSeekMovesWithTheTimes() {
        play(1);
        // Set before the prepared listener fires, since that listener reads the duration: 125000
        // ms is 2 min 5 s, shown as 02:05.
        shadowOf(video).setDuration(125000);
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        assertEquals("02:05", ((TextView) player.findViewById(R.id.txttotalTime)).getText().toString());

        click(R.id.imgpause);
        assertFalse(video.isPlaying());
        assertEquals(R.drawable.hvp3_ic_play, drawable(R.id.imgpause));
        click(R.id.imgpause);
        assertTrue(video.isPlaying());
        assertEquals(R.drawable.hvp3_ic_pause, drawable(R.id.imgpause));

        SeekBar bar = player.findViewById(R.id.seekBar);
        // Only onStopTrackingTouch seeks, so setting the progress alone does not move the video. A
        // second of updates then shows 65000 ms as 01:05.
        bar.setProgress(65000);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(65000, video.getCurrentPosition());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("01:05", ((TextView) player.findViewById(R.id.txtcurrentTime)).getText().toString());

        // Closed: neither the progress updates nor the controls' hide timer keep running.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // A next task time of Duration.ZERO means the looper holds no scheduled task, so nothing
        // reposts itself after destroy.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void aspectCyclesItsFourModesAndRotateSwitchesOrientation() {
        play(1);
        View box = player.findViewById(R.id.rl_video);
        View root = player.findViewById(R.id.root_layout);
        int w = root.getWidth(), h = root.getHeight();
        // Starts stretched: the 640 x 360 video scaled to the screen's width.
        assertEquals(R.drawable.hvp3_ratio_strech, drawable(R.id.imgfullscreen));
        // Stretch keeps the video's 640:360 shape at full width. A width of 320, for example,
        // gives a box 320 * 360 / 640 = 180 tall.
        assertEquals(w * 360 / 640, box.getLayoutParams().height);
        // Each entry holds the icon, width and height expected after one more press. The fourth
        // press returns to stretch and closes the cycle.
        int[][] modes = {{R.drawable.hvp3_ratio_width_strech, w, h}, {R.drawable.hvp3_ratio_height_strech, w, w},
                {R.drawable.hvp3_ratio_original_strech, h, h}, {R.drawable.hvp3_ratio_strech, w, w * 360 / 640}};
        for (int[] mode : modes) {
            click(R.id.imgfullscreen);
            assertEquals(mode[0], drawable(R.id.imgfullscreen));
            assertEquals(mode[1], box.getLayoutParams().width);
            assertEquals(mode[2], box.getLayoutParams().height);
        }

        click(R.id.imgrotate);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        // The request alone does not turn the test screen. The landscape qualifier and the
        // configuration change do, so the next press finds a landscape screen and asks for
        // portrait.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        click(R.id.imgrotate);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
    }

    @Test
    public void screenshotShowsTheFrameAndSavesItAsJpeg() throws Exception {
        play(1);
        // A file in the folder's place: the save fails and says nothing of success.
        File blocked = new File(Environment.getExternalStorageDirectory(), "screenshots");
        // A single byte makes it a plain file, so the folder cannot be created in its place.
        Files.write(blocked.toPath(), new byte[1]);
        click(R.id.imgscreenshot);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_save).performClick();
        // There is no toast at all, so neither success nor any other message was shown.
        assertNull(ShadowToast.getTextOfLatestToast());
        blocked.delete();

        Bitmap frame = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.RED);
        // An hour in: the frame time in microseconds is past the int range.
        video.seekTo(3_600_000);
        // 3_600_000 ms times 1000 is 3_600_000_000 µs, above the int maximum of 2_147_483_647. The
        // shadow returns the frame only for that exact time, so the shot matches only if the time
        // is kept as a long.
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 3_600_000_000L, frame);
        click(R.id.imgscreenshot);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView shot = dialog.findViewById(R.id.screenshotimage);
        // sameAs compares size, config and pixels, so the shown bitmap must be the red frame.
        assertTrue(frame.sameAs(((BitmapDrawable) shot.getDrawable()).getBitmap()));

        dialog.findViewById(R.id.iv_save).performClick();
        File[] saved = new File(Environment.getExternalStorageDirectory(), "screenshots").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        byte[] jpeg = Files.readAllBytes(saved[0].toPath());
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the bytes really are JPEG and are not
        // only named .jpg.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        assertFalse(dialog.isShowing());
        assertEquals("Screenshot saved at: Internal Storage/screenshots/", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapTogglesControlsAndLockHidesThemAndIgnoresTapAndBackUntilUnlocked() {
        play(1);
        tap();
        assertEquals(View.GONE, shown(R.id.ll_header));
        tap();
        assertEquals(View.VISIBLE, shown(R.id.ll_header));

        click(R.id.imglock);
        assertEquals(View.GONE, shown(R.id.ll_header));
        assertEquals(View.GONE, shown(R.id.ll_center));
        assertEquals(View.GONE, shown(R.id.ll_bottom));
        assertEquals(View.VISIBLE, shown(R.id.imgunlock));
        // While locked, a tap leaves the controls hidden and back does not finish the screen.
        tap();
        assertEquals(View.GONE, shown(R.id.ll_header));
        player.onBackPressed();
        assertFalse(player.isFinishing());

        // Unlocking restores the controls and hides the unlock button, and after that back closes
        // the player.
        click(R.id.imgunlock);
        assertEquals(View.VISIBLE, shown(R.id.ll_header));
        assertEquals(View.VISIBLE, shown(R.id.ll_bottom));
        assertEquals(View.GONE, shown(R.id.imgunlock));
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void playlistPlaysTheTappedVideo() {
        play(1);
        click(R.id.imgshowplaylist);
        RecyclerView playlist = player.findViewById(R.id.recycleViewplaylist);
        assertEquals(View.VISIBLE, playlist.getVisibility());
        // The playlist has no ad slot: row 2 is zoo at index 2, and choosing it closes the list.
        row(playlist, 2).performClick();
        assertPlaying(zoo);
        assertEquals(View.GONE, playlist.getVisibility());
    }

    @Test
    public void swipeOnTheLeftSetsBrightnessAndOnTheRightTheMusicVolume() {
        play(1);
        // A 100 px pull changes a level by 2 * 100 / height, which is the 200 / height used below.
        float height = player.getResources().getDisplayMetrics().heightPixels;
        // Pulling up over half the screen's height would move a level over its whole range.
        swipeUp(40);
        // Brightness starts at 0.5. With a height of 470 px, for example, it ends near 0.5 +
        // 0.426.
        assertEquals(0.5f + 200 / height, player.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals(View.VISIBLE, shown(R.id.lpv));
        assertEquals(View.GONE, shown(R.id.vpv));

        AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
        int before = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        swipeUp(280);
        // The step is cut to an int. With a max of 15 and a height of 470 px, 200 / 470 * 15 is
        // about 6.38, so 6 is added.
        assertEquals((int) (before + 200 / height * max), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(View.VISIBLE, shown(R.id.vpv));
        assertEquals(View.GONE, shown(R.id.lpv));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A second after the swipe the volume bar is made invisible, not gone, so it keeps its
        // space in the layout.
        assertEquals(View.INVISIBLE, shown(R.id.vpv));
    }
}
