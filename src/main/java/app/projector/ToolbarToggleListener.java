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
        // Cancel any pending auto-hide first, so an older timer cannot hide the layout just after
        // this tap shows it.
        activity.resumeHandler.removeCallbacks(hideAction);
        AC_HVP1_VideoListResultActivity act = activity;
        // autoPlayEnabled tracks whether progressLayout is shown: 8 is View.GONE, 0 is
        // View.VISIBLE.
        if (act.autoPlayEnabled) {
            act.progressLayout.setVisibility(8);
            activity.autoPlayEnabled = false;
        } else {
            act.progressLayout.setVisibility(0);
            // hide again automatically after five seconds
            activity.resumeHandler.postDelayed(hideAction, 5000L);
            activity.autoPlayEnabled = true;
        }
    }
}
