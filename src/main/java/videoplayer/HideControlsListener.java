package videoplayer;

import android.view.View;

import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_VideoplayActivity;

/**
 * Unlocks the player: shows the three control bars again and hides the unlock button, undoing
 * ShowControlsListener.
 */
public class HideControlsListener implements View.OnClickListener {
    public final HVP3_VideoplayActivity activity;

    public HideControlsListener(HVP3_VideoplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.locked = false;
        activity.headerLayout.setVisibility(View.VISIBLE);
        activity.centerLayout.setVisibility(View.VISIBLE);
        activity.bottomLayout.setVisibility(View.VISIBLE);
        activity.unlockButton.setVisibility(View.GONE);
    }
}
