/*
 * Reverses LockControlsListener field by field on the same public activity state. The two
 * listeners must change together whenever a control bar is added.
 */
package videoplayer;

import android.view.View;

import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_VideoplayActivity;

/**
 * Unlocks the player: shows the three control bars again and hides the unlock button, undoing
 * LockControlsListener.
 */
public class UnlockControlsListener implements View.OnClickListener {
    public final HVP3_VideoplayActivity activity;

    public UnlockControlsListener(HVP3_VideoplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // locked is cleared along with the views. Setting VISIBLE shows all three bars even if one
        // of them was hidden before locking.
        activity.locked = false;
        activity.headerLayout.setVisibility(View.VISIBLE);
        activity.centerLayout.setVisibility(View.VISIBLE);
        activity.bottomLayout.setVisibility(View.VISIBLE);
        activity.unlockButton.setVisibility(View.GONE);
    }
}
