package app.projector;

import tool.video.videoprojectorsimulator.AppContent.HDVideoProjecter.Activities.AC_HVP1_VideoListResultActivity;

public class HideToolbarRunnable implements Runnable {
    public final AC_HVP1_VideoListResultActivity activity;
    public HideToolbarRunnable(AC_HVP1_VideoListResultActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        // 8 is View.GONE. Clearing autoPlayEnabled keeps the toggle listener's shown/hidden state
        // in step.
        activity.progressLayout.setVisibility(8);
        activity.autoPlayEnabled = false;
    }
}
