/*
 * On click, toggles playback and swaps the button icon to match.
 */
package videoplayer;

import android.view.View;

import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_VideoplayActivity;
import tool.video.videoprojectorsimulator.R;

public class PlayPauseListener implements View.OnClickListener {
    public final HVP3_VideoplayActivity activity;

    public PlayPauseListener(HVP3_VideoplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The icon shows the action the next click will take: play while paused, pause while
        // playing.
        if (activity.videoView.isPlaying()) {
            activity.videoView.pause();
            activity.pauseButton.setImageResource(R.drawable.hvp3_ic_play);
            return;
        }
        activity.videoView.start();
        activity.pauseButton.setImageResource(R.drawable.hvp3_ic_pause);
    }
}
