/*
 * Refreshes the current time label and the seek bar from the video's position, then posts itself
 * again on the same handler one second later.
 */
package videoplayer;

import android.os.Handler;

import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_VideoplayActivity;

public class ProgressUpdater implements Runnable {
    public final HVP3_VideoplayActivity activity;
    public final Handler handler;

    public ProgressUpdater(HVP3_VideoplayActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            activity.currentPosition = activity.videoView.getCurrentPosition();
            activity.currentTimeText.setText(activity.formatTime((long) activity.currentPosition));
            activity.progressBar.setProgress((int) activity.currentPosition);
            // Rescheduling comes only after the updates, so a thrown IllegalStateException ends
            // the chain. The exception is caught and printed, and the task is not posted again.
            handler.postDelayed(this, 1000);
        } catch (IllegalStateException ile) {
            ile.printStackTrace();
        }
    }
}
