/*
 * Cycles the video's aspect mode on each click through stretch, width stretch, height stretch and
 * original ratio, applying one layout and then advancing activity.aspectMode.
 */
package videoplayer;

import android.view.View;

import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_VideoplayActivity;

public class AspectModeListener implements View.OnClickListener {
    public final HVP3_VideoplayActivity activity;

    public AspectModeListener(HVP3_VideoplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The stored mode is the next one to apply. From 0, a click stretches and stores 1. From
        // 3, a click restores the original ratio and wraps to 0. A value outside 0 to 3 makes a
        // click do nothing.
        switch (activity.aspectMode) {
            case 0:
                HVP3_VideoplayActivity.applyStretchRatio(activity);
                activity.aspectMode++;
                return;
            case 1:
                HVP3_VideoplayActivity.applyWidthStretchRatio(activity);
                activity.aspectMode++;
                return;
            case 2:
                HVP3_VideoplayActivity.applyHeightStretchRatio(activity);
                activity.aspectMode++;
                return;
            case 3:
                HVP3_VideoplayActivity.applyOriginalRatio(activity);
                activity.aspectMode = 0;
                return;
            default:
        }
    }
}
