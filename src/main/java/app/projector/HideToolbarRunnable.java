/*
 * Hides the activity's progressLayout and clears progressShown, matching the hide branch of the
 * click toggle. Run as a delayed action, it leaves the toggle's state consistent with what is on
 * screen.
 */
package app.projector;

import android.view.View;

import tool.video.videoprojectorsimulator.AppContent.HDVideoProjecter.Activities.AC_HVP1_VideoListResultActivity;

public class HideToolbarRunnable implements Runnable {
    public final AC_HVP1_VideoListResultActivity activity;
    public HideToolbarRunnable(AC_HVP1_VideoListResultActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        // Clearing progressShown keeps the toggle listener's shown/hidden state in step.
        activity.progressLayout.setVisibility(View.GONE);
        activity.progressShown = false;
    }
}
