/*
 * As an ActionCallback, starts a prepared intent from AC_HVP1_VideoListResultActivity. It then
 * replaces the default activity animation with the right-in, left-out slide pair.
 */
package app.projector;

import android.content.Intent;

import app.ads.ActionCallback;

import tool.video.videoprojectorsimulator.AppContent.HDVideoProjecter.Activities.AC_HVP1_VideoListResultActivity;
import tool.video.videoprojectorsimulator.R;

public class VideoListResultLauncher implements ActionCallback {
    public final AC_HVP1_VideoListResultActivity activity;
    public final Intent intent;
    public VideoListResultLauncher(AC_HVP1_VideoListResultActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }
    @Override
    public void onAction() {
        activity.startActivity(intent);
        // Must come directly after startActivity so it applies to that launch.
        activity.overridePendingTransition(R.anim.hvp3_from_right_in, R.anim.hvp3_from_left_out);
    }
}
