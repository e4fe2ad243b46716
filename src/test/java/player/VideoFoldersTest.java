/*
 * Opens the folders screen over the shared four-video library and checks its rows, the folder that
 * a tap opens, and the empty screen.
 */
package player;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.video.gesture.SessionRegistry;
import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_FileActivity;
import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_MainActivity;
import tool.video.videoprojectorsimulator.R;

/** The device's videos grouped into folders. */
@RunWith(RobolectricTestRunner.class)
public class VideoFoldersTest extends VideoLibrary {
    @Test
    public void listsFoldersWithCountsAndTapOpensThatFolder() throws Exception {
        // A file name without a dot is listed too.
        store.add("Movies", "notes", 1000, 10);
        HVP3_FileActivity folders = openFolders();
        RecyclerView list = folders.findViewById(R.id.recycleView);
        // Row 0 is an ad slot; the folders follow in the order of their newest video.
        assertEquals(3, list.getAdapter().getItemCount());
        // Movies has clip, trip and zoo from setup plus notes, which gives 4 and the plural form;
        // Camera holds only cat, so its count is singular.
        assertEquals("Movies", text(row(list, 1), R.id.tv_folder_name));
        assertEquals("4 Videos", text(row(list, 1), R.id.tv_video_count));
        assertEquals("Camera", text(row(list, 2), R.id.tv_folder_name));
        assertEquals("1 Video", text(row(list, 2), R.id.tv_video_count));

        HVP3_MainActivity camera = openFolder(folders, 2);
        // Row 2 minus the ad slot gives folder index 1.
        assertEquals(1, SessionRegistry.currentIndex);
        assertEquals("Camera", text(camera.findViewById(R.id.ll_header), R.id.tv_title));
    }

    @Test
    public void noVideosShowsTheEmptyState() {
        // The files from setup stay on disk and only the listing is emptied, so the screen goes by
        // the store alone.
        store.rows.clear();
        HVP3_FileActivity folders = openFolders();
        assertEquals(View.VISIBLE, folders.findViewById(R.id.fl_no_data).getVisibility());
        assertEquals(View.GONE, folders.findViewById(R.id.recycleView).getVisibility());
    }
}
