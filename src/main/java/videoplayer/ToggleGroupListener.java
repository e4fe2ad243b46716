package videoplayer;

import android.view.View;

import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_VideoplayActivity;

/**
 * When controlsEnabled is true the playlist is hidden. Each tap shows or hides it and flips the
 * flag.
 */
public class ToggleGroupListener implements View.OnClickListener {
    public final HVP3_VideoplayActivity activity;

    public ToggleGroupListener(HVP3_VideoplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.controlsEnabled) {
            activity.playlistView.setVisibility(View.VISIBLE);
            activity.controlsEnabled = false;
            return;
        }
        activity.playlistView.setVisibility(View.GONE);
        activity.controlsEnabled = true;
    }
}
