/*
 * On click, moves the shared selected position to the previous video of the current session and
 * plays it.
 */
package videoplayer;

import android.view.View;

import app.video.gesture.SessionRegistry;

import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_MainActivity;
import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_VideoplayActivity;

public class PreviousVideoListener implements View.OnClickListener {
    public final HVP3_VideoplayActivity activity;

    public PreviousVideoListener(HVP3_VideoplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // From index 0 it wraps to the last index, so with 5 videos a click at 0 goes to 4.
        if (HVP3_MainActivity.selectedPosition > 0) {
            HVP3_MainActivity.selectedPosition--;
        } else {
            HVP3_MainActivity.selectedPosition = SessionRegistry.sessions.get(SessionRegistry.currentIndex).videos.size() - 1;
        }
        activity.playVideo(HVP3_MainActivity.selectedPosition);
    }
}
