/*
 * Drives a folder's video list and its row menu over the shared library. It covers row formatting,
 * the index that a tap or a menu play hands to the player, delete with confirmation, the rename
 * checks, share through the file provider, and the properties dialog. Each test opens Movies as a
 * user does and idles after every action, so background results are shown before the checks.
 */
package player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_FileActivity;
import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_MainActivity;
import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_VideoplayActivity;
import tool.video.videoprojectorsimulator.R;

/** A folder's videos and the row menu's actions. The Movies folder is row 1 of the folders screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoListTest extends VideoLibrary {
    /**
     * Set by openMovies, which a test must call before menu.
     */
    HVP3_FileActivity folders;
    HVP3_MainActivity list;
    RecyclerView rows;

    void openMovies() {
        folders = openFolders();
        list = openFolder(folders, 1);
        rows = list.findViewById(R.id.recycleView);
    }

    /** Opens the row menu of the video at the given row and picks the entry. */
    void menu(int row, int entry) {
        // The row's menu icon opens the bottom sheet, and the caller picks an entry from it by
        // view id.
        row(rows, row).findViewById(R.id.iv_menu).performClick();
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_bottomshit_dialog).getVisibility());
        // From API 30 delete and rename are hidden; their handlers stay bound.
        list.findViewById(entry).performClick();
        idle();
    }

    @Test
    public void listsEachVideoAndTapOrMenuPlaysItsIndex() {
        openMovies();
        // Row 0 is an ad slot.
        assertEquals(4, rows.getAdapter().getItemCount());
        // Row 1 is clip. 65000 ms is 1 min 5 s, shown as 01:05. 1572864 bytes divided by 1048576
        // is 1.50 MB. The date comes from the files' MODIFIED time.
        View first = row(rows, 1);
        assertEquals("clip", text(first, R.id.tv_video_name));
        assertEquals("01:05", text(first, R.id.tv_video_duration));
        assertEquals("1.50 MB", text(first, R.id.tv_video_size));
        assertEquals("2021-03-15", text(first, R.id.tv_video_date));
        // trip's 3725000 ms is 1 h 2 min 5 s, so hours are shown. Its 500 bytes are under 1 MB and
        // are shown as 500 / 1024, about 0.49 KB.
        assertEquals("01:02:05", text(row(rows, 2), R.id.tv_video_duration));
        assertEquals("0.49 KB", text(row(rows, 2), R.id.tv_video_size));

        Intent started = tapVideo(list, 1);
        assertEquals(HVP3_VideoplayActivity.class.getName(), started.getComponent().getClassName());
        // The player's index is the row minus the ad slot: row 1 gives 0, and row 2 through the
        // menu gives 1.
        assertEquals(0, HVP3_MainActivity.selectedPosition);
        menu(2, R.id.ll_play);
        assertEquals(HVP3_VideoplayActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, HVP3_MainActivity.selectedPosition);
    }

    @Test
    public void deleteRemovesFileAndRowAndAnEmptiedFolderLeavesTheFolders() throws Exception {
        // One video per folder, so deleting the Movies video empties that folder, while Camera
        // keeps the folders screen from going empty.
        store.rows.clear();
        File only = store.add("Movies", "only.mp4", 1000, 10);
        store.add("Camera", "cat.mp4", 1000, 10);
        openMovies();
        menu(1, R.id.ll_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(only.exists());
        assertFalse(store.lists(only));
        // Only the ad slot is left.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.fl_no_data).getVisibility());
        // Back on screen, it still shows its own folder as empty, not the folder now in its place.
        getInstrumentation().callActivityOnPause(list);
        getInstrumentation().callActivityOnResume(list);
        assertEquals(View.VISIBLE, list.findViewById(R.id.fl_no_data).getVisibility());

        list.onBackPressed();
        assertTrue(list.isFinishing());
        // Hands the folders screen the list's result as the platform would on return, and that
        // makes it load its rows again.
        shadowOf(folders).receiveResult(new Intent(folders, HVP3_MainActivity.class), Activity.RESULT_OK, null);
        RecyclerView folderRows = folders.findViewById(R.id.recycleView);
        idle();
        // The ad slot plus Camera, which is now at row 1.
        assertEquals(2, folderRows.getAdapter().getItemCount());
        assertEquals("Camera", text(row(folderRows, 1), R.id.tv_folder_name));
    }

    @Test
    public void renameRefusesEmptyOrTakenNamesThenRenamesTheFile() {
        openMovies();
        menu(1, R.id.ll_rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.et_file_name);
        // The field starts with the name without its extension.
        assertEquals("clip", name.getText().toString());
        View rename = dialog.findViewById(R.id.iv_rename);

        name.setText("");
        rename.performClick();
        assertEquals("Write a file Name", ShadowToast.getTextOfLatestToast());
        name.setText("trip");
        rename.performClick();
        assertEquals("Video with this name already exist. Try with different name", ShadowToast.getTextOfLatestToast());
        // Neither refused name touched the file.
        assertTrue(clip.exists());

        name.setText("holiday");
        rename.performClick();
        idle();
        assertFalse(clip.exists());
        // The new name keeps the .mp4 extension, and the row shows it without one.
        assertTrue(new File(clip.getParent(), "holiday.mp4").exists());
        assertEquals("holiday", text(row(rows, 1), R.id.tv_video_name));
    }

    @Test
    public void shareSendsTheFileThroughTheProviderAndPropertiesShowItsDetails() {
        openMovies();
        menu(2, R.id.ll_share);
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI from the app's file provider. Its path starts with the root
        // name external_files, followed by the file's place under external storage.
        assertEquals("tool.video.videoprojectorsimulator.provider", stream.getAuthority());
        assertEquals("/external_files/Movies/trip.mp4", stream.getPath());

        menu(2, R.id.ll_properties);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("trip", text(dialog.getWindow().getDecorView(), R.id.tv_file_name));
        assertEquals("01:02:05", text(dialog.getWindow().getDecorView(), R.id.tv_duration));
        // Width and height come from the store's 640 and 360 columns.
        assertEquals("640 x 360", text(dialog.getWindow().getDecorView(), R.id.tv_resolution));
        assertEquals(trip.getPath(), text(dialog.getWindow().getDecorView(), R.id.tv_location));
    }
}
