/*
 * On click, moves the shared selected position to the next video of the current session and plays
 * it.
 */
package videoplayer;

import android.view.View;

import app.video.gesture.SessionRegistry;

import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_MainActivity;
import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_VideoplayActivity;

public class NextVideoClickListener implements View.OnClickListener {
    public final HVP3_VideoplayActivity activity;

    public NextVideoClickListener(HVP3_VideoplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Steps forward only below the last index. From the last index it wraps to 0, so with 5
        // videos a click at index 4 goes to 0.
        if (HVP3_MainActivity.selectedPosition < SessionRegistry.sessions.get(SessionRegistry.currentIndex).videos.size() - 1) {
            HVP3_MainActivity.selectedPosition++;
        } else {
            HVP3_MainActivity.selectedPosition = 0;
        }
        activity.playVideo(HVP3_MainActivity.selectedPosition);
    }
}
