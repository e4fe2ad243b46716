/*
 * Grabs the frame at the current playback position of the selected video and shows it in a
 * full-screen translucent dialog with cancel and save buttons. A new metadata retriever is stored
 * on the activity and pointed at the selected video's path, and its frame goes into the dialog's
 * image view. Save writes the bitmap as a JPEG into a screenshots folder in external storage and
 * then dismisses the dialog. Cancel only dismisses it.
 */
package videoplayer;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.text.format.DateFormat;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Date;

import app.video.gesture.SessionRegistry;

import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_MainActivity;
import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_VideoplayActivity;
import tool.video.videoprojectorsimulator.R;

public class ScreenshotClickListener implements View.OnClickListener {
    public final HVP3_VideoplayActivity activity;

    public ScreenshotClickListener(HVP3_VideoplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#CE000000")));
        dialog.getWindow().getAttributes().windowAnimations = R.style.s_DialogAnimation;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses cannot close the dialog, which leaves the cancel and save buttons as the
        // ways out.
        dialog.setCancelable(false);
        dialog.cancel();
        dialog.setContentView(R.layout.hvp3_screenshot_dailog);
        ImageView screenshotImage = dialog.findViewById(R.id.screenshotimage);
        activity.metadataRetriever = new MediaMetadataRetriever();
        String videoPath = SessionRegistry.sessions.get(SessionRegistry.currentIndex).videos.get(HVP3_MainActivity.selectedPosition).path;
        activity.metadataRetriever.setDataSource(videoPath);
        // VideoView reports milliseconds, so a position of 2500 ms asks the retriever for the
        // frame at 2,500,000 microseconds.
        int currentPos = activity.videoView.getCurrentPosition();
        // getFrameAtTime expects microseconds
        final Bitmap bitmap = activity.metadataRetriever.getFrameAtTime(currentPos * 1000L);
        screenshotImage.setImageBitmap(bitmap);
        dialog.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Save compresses the bitmap captured when the dialog opened, so the file holds the frame
        // on screen, not the frame at the moment of this click.
        dialog.findViewById(R.id.iv_save).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // mkdirs creates the folder and any missing parents. Its result is not
                    // checked, so a failure shows up as FileNotFoundException when the stream
                    // opens.
                    java.io.File screenshotDir = new java.io.File(Environment.getExternalStorageDirectory().toString() + "/screenshots/");
                    if (!screenshotDir.exists()) {
                        screenshotDir.mkdirs();
                    }
                    Date now = new Date();
                    DateFormat.format("yyyy-MM-dd_hh:mm:ss", now);
                    // The file name joins the epoch milliseconds with the Date's toString text, so
                    // each save creates a new file.
                    java.io.FileOutputStream out = new java.io.FileOutputStream(Environment.getExternalStorageDirectory().toString() + "/screenshots/" + System.currentTimeMillis() + now + ".jpg");
                    // Quality 90 on JPEG's 0 to 100 scale.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.flush();
                    out.close();
                    Toast.makeText(activity, "Screenshot saved at: Internal Storage/screenshots/", Toast.LENGTH_SHORT).show();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The dialog closes whether or not the write succeeded. I/O errors are only
                // printed, and the saved message shows only after a write that succeeded.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
