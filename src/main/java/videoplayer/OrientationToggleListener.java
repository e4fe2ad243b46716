/*
 * On click, flips the player between portrait and landscape, then recomputes the player's size
 * fields and reapplies the current aspect layout. The orientation request goes first. A posted
 * task then swaps the stored screen width and height, reads the video's dimensions again from the
 * selected video's resolution string, and applies the ratio matching aspectMode.
 */
package videoplayer;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

import util.StringBuilderHelper;
import app.video.gesture.SessionRegistry;

import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_MainActivity;
import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_VideoplayActivity;

public class OrientationToggleListener implements View.OnClickListener {
    public final HVP3_VideoplayActivity activity;

    public OrientationToggleListener(HVP3_VideoplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Landscape requests portrait. Anything else requests landscape.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        activity.rootLayout.invalidate();
        // Posted with a 1 ms delay, so the work runs on a later pass of the view's message queue
        // rather than inside the click.
        activity.rootLayout.postDelayed(new Runnable() {
            public void run() {
                // Swaps the values instead of measuring the screen, so the result is right only if
                // the fields held the pre-rotation size. For example, 1080 by 1920 becomes 1920 by
                // 1080.
                int temp = activity.screenWidth;
                activity.screenWidth = activity.screenHeight;
                activity.screenHeight = temp;
                // resolution is stored as "<width> x <height>"
                activity.videoWidth = Integer.parseInt(StringBuilderHelper.newBuilder("").append(SessionRegistry.sessions.get(SessionRegistry.currentIndex).videos.get(HVP3_MainActivity.selectedPosition).resolution.split(" x ")[0]).toString());
                // Index 1 is the part after the separator, so a resolution of "1280 x 720" gives
                // width 1280 and height 720. A string without " x " throws here.
                activity.videoHeight = Integer.parseInt(StringBuilderHelper.newBuilder("").append(SessionRegistry.sessions.get(SessionRegistry.currentIndex).videos.get(HVP3_MainActivity.selectedPosition).resolution.split(" x ")[1]).toString());

                // This mapping sits one step behind AspectModeListener because aspectMode holds
                // the next mode to apply. A stored 1 means stretch was applied last, so stretch is
                // applied again. Values outside 0 to 3 apply nothing.
                switch (activity.aspectMode) {
                    case 0:
                        HVP3_VideoplayActivity.applyOriginalRatio(activity);
                        break;
                    case 1:
                        HVP3_VideoplayActivity.applyStretchRatio(activity);
                        break;
                    case 2:
                        HVP3_VideoplayActivity.applyWidthStretchRatio(activity);
                        break;
                    case 3:
                        HVP3_VideoplayActivity.applyHeightStretchRatio(activity);
                        break;
                }
            }
        }, 1);
    }
}
