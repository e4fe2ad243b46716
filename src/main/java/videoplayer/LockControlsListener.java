/*
 * Writes the activity's public locked flag and bar visibility directly. UnlockControlsListener
 * reverses each step, so the two listeners must change together. GONE instead of INVISIBLE lets
 * the hidden bars give up their layout space.
 */
package videoplayer;

import android.view.View;

import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_VideoplayActivity;

/**
 * Locks the player: hides the header, centre and bottom bars so that only the unlock button stays
 * visible.
 */
public class LockControlsListener implements View.OnClickListener {
    public final HVP3_VideoplayActivity activity;

    public LockControlsListener(HVP3_VideoplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.locked = true;
        activity.headerLayout.setVisibility(View.GONE);
        activity.centerLayout.setVisibility(View.GONE);
        activity.bottomLayout.setVisibility(View.GONE);
        activity.unlockButton.setVisibility(View.VISIBLE);
    }
}
