/*
 * When a video ends, advances the shared selected position in the current session's list and plays
 * that video, wrapping to the first video after the last one.
 */
package videoplayer;

import android.media.MediaPlayer;

import app.video.gesture.SessionRegistry;

import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_MainActivity;
import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_VideoplayActivity;

public class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final HVP3_VideoplayActivity activity;

    public CompletionListener(HVP3_VideoplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        HVP3_MainActivity.selectedPosition++;
        // With 3 videos, finishing index 2 raises the position to 3, which fails this check and
        // falls through to replay index 0.
        if (HVP3_MainActivity.selectedPosition < SessionRegistry.sessions.get(SessionRegistry.currentIndex).videos.size()) {
            activity.videoView.start();
            activity.playVideo(HVP3_MainActivity.selectedPosition);
            String.valueOf(HVP3_MainActivity.selectedPosition);
            return;
        }
        HVP3_MainActivity.selectedPosition = 0;
        activity.playVideo(HVP3_MainActivity.selectedPosition);
    }
}
