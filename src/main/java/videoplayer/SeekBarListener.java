/*
 * Seeks the video when the user releases the seek bar thumb. Progress changes during the drag are
 * ignored.
 */
package videoplayer;

import android.widget.SeekBar;

import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_VideoplayActivity;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final HVP3_VideoplayActivity activity;

    public SeekBarListener(HVP3_VideoplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // PreparedListener sets the bar's max to the duration, so progress is a position in
        // milliseconds and goes straight to seekTo.
        activity.currentPosition = seekBar.getProgress();
        activity.videoView.seekTo((int) activity.currentPosition);
    }
}
