package videoplayer;

import android.media.MediaPlayer;
import android.os.Handler;

import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_VideoplayActivity;

/**
 * Once the video is ready, sets up the time labels and seek bar and starts the once-a-second
 * progress updates, which the activity stops when it is destroyed.
 */
public class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final HVP3_VideoplayActivity activity;

    public PreparedListener(HVP3_VideoplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.currentPosition = activity.videoView.getCurrentPosition();
        activity.duration = activity.videoView.getDuration();
        activity.totalTimeText.setText(activity.formatTime((long) activity.duration));
        activity.currentTimeText.setText(activity.formatTime((long) activity.currentPosition));
        // Duration is in milliseconds, so one seek bar step equals one millisecond of playback.
        activity.progressBar.setMax((int) activity.duration);
        final Handler handler = activity.progressHandler;
        // The first update runs one second after preparation and then repeats itself; the chain
        // of the previous video is dropped first.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new ProgressUpdater(activity, handler), 1000);
        activity.progressBar.setOnSeekBarChangeListener(new SeekBarListener(activity));
    }
}
