/*
 * Base for the player tests. Before each test it resets the app's stored config and ad statics,
 * makes AsyncTask work run inline, and fills a fresh fake media store. The helpers then walk the
 * screens in the app's own order: folders, then a folder's list, then a started video. The main
 * looper is idled after each step so that posted results land before the checks.
 */
package player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

import app.ads.AdManager;
import app.ads.InterstitialAdManager;

import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_FileActivity;
import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_MainActivity;
import tool.video.videoprojectorsimulator.FileProviderRoots;
import tool.video.videoprojectorsimulator.R;

/** Four videos on the device: Movies holds clip, trip and zoo, Camera holds cat; the screens are opened as the app opens them. */
abstract class VideoLibrary {
    FakeMediaStore store;
    /**
     * Set again before each test. The order of the four adds fixes the order within each folder,
     * so Movies lists clip, trip, zoo.
     */
    File clip, cat, trip, zoo;

    @Before
    public void library() throws Exception {
        FileProviderRoots.forget();
        // The config the splash screen stored, with ads off: each screen goes on at once.
        Context app = RuntimeEnvironment.getApplication();
        // commit writes at once, so the value is in place when the first screen reads it.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putString("response", "{\"APP_SETTINGS\": {\"app_adShowStatus\": 0}}").commit();
        // Cleared so that no ad state held in these statics carries over from an earlier test.
        AdManager.instance = null;
        InterstitialAdManager.inst = null;
        // The screens' AsyncTasks run their work at once, their results come on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        store = FakeMediaStore.install();
        clip = store.add("Movies", "clip.mp4", 65000, 1572864);
        cat = store.add("Camera", "cat.mp4", 45000, 2048);
        trip = store.add("Movies", "trip.mp4", 3725000, 500);
        zoo = store.add("Movies", "zoo.mp4", 5000, 1024);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(RecyclerView list, int row) {
        // Only rows the list has bound have a holder; an unbound row makes this throw a
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    HVP3_FileActivity openFolders() {
        HVP3_FileActivity folders = Robolectric.setupActivity(HVP3_FileActivity.class);
        idle();
        return folders;
    }

    /** Taps the folder at the given row of the folders screen and opens the list it starts. */
    HVP3_MainActivity openFolder(HVP3_FileActivity folders, int folderRow) {
        row(folders.findViewById(R.id.recycleView), folderRow).performClick();
        ShadowActivity.IntentForResult started = shadowOf(folders).getNextStartedActivityForResult();
        // The folders screen starts the list for a result with request 111, and the list is then
        // built from the very intent that was started.
        assertEquals(111, started.requestCode);
        HVP3_MainActivity list = Robolectric.buildActivity(HVP3_MainActivity.class, started.intent).setup().get();
        idle();
        return list;
    }

    /** Opens the folder's list and taps the video at the given row, as a user starts the player. */
    Intent tapVideo(HVP3_MainActivity list, int videoRow) {
        row(list.findViewById(R.id.recycleView), videoRow).performClick();
        // Returns the player's intent without launching it, so callers build the player
        // themselves.
        return shadowOf(list).getNextStartedActivity();
    }
}
