/*
 * Walks the video path from device folders to the playing wall, and checks the projector's
 * settings screen. VideoStore supplies the MediaStore rows, while real files under the app's
 * external Movies directory decide which rows count as present. The folder and video screens load
 * through an AsyncTask, which setUp forces to run inline so results are ready as soon as the
 * screen is set up. The playback test steps the main looper by fixed durations to check the timed
 * hiding of the controls and that polling stops when the screen closes. The settings test flips
 * the write-settings app op to reach both branches of the brightness bar.
 */
package projector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static projector.ProjectorScreensTest.assertOpens;
import static projector.ProjectorScreensTest.idle;
import static projector.ProjectorScreensTest.resetAds;
import static projector.ProjectorScreensTest.start;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import media.VideoItem;
import state.AppState;
import tool.video.videoprojectorsimulator.AppContent.HDVideoProjecter.Activities.AC_HVP1_VideoListResultActivity;
import tool.video.videoprojectorsimulator.AppContent.HDVideoProjecter.Activities.HVP3_SettingActivity;
import tool.video.videoprojectorsimulator.AppContent.HDVideoProjecter.customvideo.AC_HVP1_CustomFolderActivity;
import tool.video.videoprojectorsimulator.AppContent.HDVideoProjecter.customvideo.AC_HVP1_CustomvideoActivity;
import tool.video.videoprojectorsimulator.R;

/** Picking a video from the device's folders, projecting it, and the projector's settings. */
@RunWith(RobolectricTestRunner.class)
public class VideoFlowTest {
    /**
     * The real directory that backs every test file. The folder screen keeps only rows whose path
     * exists here.
     */
    File dir;

    @Before
    public void setUp() {
        resetAds();
        // The list screens load on an AsyncTask: run its background part in place.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // External files are under the app's sandbox, so each run starts with its own directory.
        dir = RuntimeEnvironment.getApplication().getExternalFilesDir("Movies");
    }

    @After
    public void tearDown() {
        // Resets the executor override so it does not leak into later tests in the same process.
        ShadowPausedAsyncTask.reset();
    }

    /**
     * Writes a file of zeros with the given length. Only its length and existence matter to the
     * screens, which read the size from the file.
     */
    String video(String name, int bytes) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file.getPath();
    }

    static void tapRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idles after the click so the posted navigation has recorded its intent before the caller
        // reads it.
        idle();
    }

    @Test
    public void folderTapListsItsVideosAndVideoTapPlaysItOnTheWall() throws IOException {
        VideoStore store = VideoStore.install();
        // The durations and lengths are chosen to check formatting. 754000 ms is 754 s, which
        // shows as "12:34", and 1536 bytes is 1536 / 1024, which shows as "1.50 KB".
        store.add(video("trip.mp4", 1536), "Camera", 754000);
        // notes.txt is an existing file but not a video, and gone.mp4 is a video path with no file
        // behind it. Neither may produce a row.
        store.add(video("notes.txt", 10), "Camera", 1000);
        store.add(dir + "/gone.mp4", "Camera", 1000);
        String clip = video("clip.mkv", 5 * 1024 * 1024);
        store.add(clip, "Movies", 3723000);
        // A null bucket must land in a folder named "". 45300 ms is cut down to whole seconds and
        // shows as "00:45".
        store.add(video("song.avi", 10), null, 45300);

        // Only existing video files count; a video with no bucket goes to the folder "".
        AC_HVP1_CustomFolderActivity folders = start(AC_HVP1_CustomFolderActivity.class, null);
        idle();
        RecyclerView folderList = folders.findViewById(R.id.recycler_view);
        // That leaves three folders in first-seen order: Camera with only trip, Movies, and "".
        assertEquals(3, folderList.getAdapter().getItemCount());
        assertEquals(1, AC_HVP1_CustomFolderActivity.videoFolders.get(0).videoItems.size());
        VideoItem trip = AC_HVP1_CustomFolderActivity.videoFolders.get(0).videoItems.get(0);
        assertEquals("12:34", trip.duration);
        assertEquals("1.50 KB", trip.size);
        assertEquals("", AC_HVP1_CustomFolderActivity.videoFolders.get(2).folderName);
        assertEquals("00:45", AC_HVP1_CustomFolderActivity.videoFolders.get(2).videoItems.get(0).duration);

        tapRow(folderList, 1);
        Intent next = shadowOf(folders).getNextStartedActivity();
        assertOpens(AC_HVP1_CustomvideoActivity.class, next);
        // The folder index is passed through AppState rather than as an extra, so the video screen
        // reads selectedFolderPosition.
        assertEquals(1, AppState.selectedFolderPosition);

        AC_HVP1_CustomvideoActivity videos = start(AC_HVP1_CustomvideoActivity.class, next);
        assertEquals("Movies", ((TextView) videos.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView videoList = videos.findViewById(R.id.recycler_view);
        View row = videoList.findViewHolderForAdapterPosition(0).itemView;
        // An hour or more adds an hours field: 3723000 ms is 3723 s, or 1 h 2 min 3 s. 5 * 1024 *
        // 1024 bytes shows as "5.00 MB".
        assertEquals("01:02:03", ((TextView) row.findViewById(R.id.tv_video_duration)).getText().toString());
        assertEquals("5.00 MB", ((TextView) row.findViewById(R.id.tv_video_size)).getText().toString());
        tapRow(videoList, 0);
        // The tap stores the row's full path in AppState.videoPath before opening playback, and
        // the playback screen reads it from there.
        assertEquals(clip, AppState.videoPath);
        assertOpens(AC_HVP1_VideoListResultActivity.class, shadowOf(videos).getNextStartedActivity());
    }

    @Test
    public void playbackShowsTheWallAndDrivesBothPlayers() throws Exception {
        String path = video("trip.mp4", 100);
        AppState.videoPath = path;
        // Wall index 2 must show hvp3_img_3, the same pos + 1 mapping the preview uses.
        AppState.selectedPos = 2;
        ActivityController<AC_HVP1_VideoListResultActivity> controller = Robolectric.buildActivity(AC_HVP1_VideoListResultActivity.class).setup();
        AC_HVP1_VideoListResultActivity screen = controller.get();
        ImageView wall = screen.findViewById(R.id.ivScreen);
        assertEquals(R.drawable.hvp3_img_3, shadowOf(wall.getDrawable()).getCreatedFromResId());
        // The light animation must already be running after setup, with no tap needed.
        assertTrue(((AnimationDrawable) screen.findViewById(R.id.ivLightB).getBackground()).isRunning());
        VideoView wallVideo = screen.findViewById(R.id.vv_1);
        VideoView phoneVideo = screen.findViewById(R.id.vv_2);
        // Both the wall view and the phone view play the same file.
        assertEquals(path, shadowOf(wallVideo).getVideoPath());
        assertEquals(path, shadowOf(phoneVideo).getVideoPath());

        // Registers a 125000 ms length for the path so the prepared player reports a duration of
        // 2:05.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(125000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(path);
        player.prepare();
        // The prepared callback is invoked by hand with a real prepared player, since the shadow
        // VideoView never prepares one itself.
        shadowOf(phoneVideo).getOnPreparedListener().onPrepared(player);
        assertEquals("02:05", ((TextView) screen.findViewById(R.id.total)).getText().toString());
        assertTrue(phoneVideo.isPlaying());

        ImageView pause = screen.findViewById(R.id.pause);
        // One pause button drives both views and swaps its own icon to the play image.
        pause.performClick();
        assertEquals(ShadowVideoView.PAUSE, shadowOf(phoneVideo).getCurrentVideoState());
        assertEquals(ShadowVideoView.PAUSE, shadowOf(wallVideo).getCurrentVideoState());
        assertEquals(R.drawable.hvp3_play, shadowOf(pause.getDrawable()).getCreatedFromResId());

        SeekBar seek = screen.findViewById(R.id.seekbar);
        seek.setProgress(60000);
        // The seek is applied only when tracking stops, and it moves both players to the bar's
        // progress in milliseconds.
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        assertEquals(60000, phoneVideo.getCurrentPosition());
        assertEquals(60000, wallVideo.getCurrentPosition());

        // A tap on the phone hides the controls, the next shows them for another five seconds.
        View controls = screen.findViewById(R.id.showProgress);
        View phone = screen.findViewById(R.id.rlMobile);
        // Three seconds in, the controls are still shown, so the first tap is what hides them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        phone.performClick();
        assertEquals(View.GONE, controls.getVisibility());
        phone.performClick();
        // After the second tap the controls stay for at least four seconds and are gone by six,
        // which fits a five-second window that restarts on each show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, controls.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, controls.getVisibility());

        // Left while paused and back: the reloaded wall player stays muted.
        pause.performClick();
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        MediaPlayer reloaded = new MediaPlayer();
        reloaded.setDataSource(path);
        reloaded.prepare();
        // The volume is raised first, so the zero checked below can only come from the wall view's
        // prepared listener muting the player.
        reloaded.setVolume(1f, 1f);
        shadowOf(wallVideo).getOnPreparedListener().onPrepared(reloaded);
        assertEquals(0f, shadowOf(reloaded).getLeftVolume(), 0f);
        assertEquals(0f, shadowOf(reloaded).getRightVolume(), 0f);

        // Closed: the time polling stops with the screen.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // A zero next-task time means nothing is left scheduled on the main looper, so no
        // repeating time update outlives the destroyed screen.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void settingsSetTheVolumeAndTheBrightnessOrAskForThePermission() throws Exception {
        HVP3_SettingActivity settings = start(HVP3_SettingActivity.class, null);
        SeekBar sound = settings.findViewById(R.id.SoundBar);
        // The sound bar applies its value as it changes, so no stop-tracking call is needed.
        // Progress 5 becomes music volume 5.
        sound.setProgress(5);
        AudioManager audio = (AudioManager) settings.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        SeekBar bright = settings.findViewById(R.id.BrightBar);
        bright.setProgress(200);
        // Brightness is written only when tracking stops, and with the grant in place no
        // permission screen opens.
        shadowOf(bright).getOnSeekBarChangeListener().onStopTrackingTouch(bright);
        assertEquals(200, Settings.System.getInt(settings.getContentResolver(), "screen_brightness"));
        assertNull(shadowOf(settings).getNextStartedActivity());

        // Without the write-settings grant, the bar asks for it; the window still dims to the floor of 20.
        AppOpsManager ops = (AppOpsManager) settings.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), settings.getPackageName(), AppOpsManager.MODE_ERRORED);
        // With the grant refused, progress 10 is raised to the floor of 20 for the window. The
        // system value keeps the 200 written earlier.
        bright.setProgress(10);
        shadowOf(bright).getOnSeekBarChangeListener().onStopTrackingTouch(bright);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(settings).getNextStartedActivity().getAction());
        assertEquals(200, Settings.System.getInt(settings.getContentResolver(), "screen_brightness"));
        assertEquals(20 / 255f, settings.getWindow().getAttributes().screenBrightness, 0.001f);
    }
}
