/*
 * Toggles the activity's progressLayout on each click. progressShown holds the current state, and
 * resumeHandler schedules an automatic hide.
 */
package app.projector;

import android.view.View;

import tool.video.videoprojectorsimulator.AppContent.HDVideoProjecter.Activities.AC_HVP1_VideoListResultActivity;

public class ToolbarToggleListener implements View.OnClickListener {
    public final AC_HVP1_VideoListResultActivity activity;
    public final Runnable hideAction;
    public ToolbarToggleListener(AC_HVP1_VideoListResultActivity activity, Runnable hideAction) {
        this.activity = activity;
        this.hideAction = hideAction;
    }
    @Override
    public void onClick(View v) {
        // Any pending hide is cancelled first. For example, show at 0s, hide by click at 2s, show
        // again at 3s: without this, the first timer would hide the layout at 5s instead of 8s.
        activity.resumeHandler.removeCallbacks(hideAction);
        // progressShown tracks whether progressLayout is shown.
        if (activity.progressShown) {
            activity.progressLayout.setVisibility(View.GONE);
            activity.progressShown = false;
        } else {
            activity.progressLayout.setVisibility(View.VISIBLE);
            // hide again automatically after five seconds
            activity.resumeHandler.postDelayed(hideAction, 5000L);
            activity.progressShown = true;
        }
    }
}
