/*
 * When the action callback fires, starts the held intent from the main activity with a slide
 * transition.
 */
package videoplayer;

import android.content.Intent;

import app.ads.ActionCallback;

import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_MainActivity;
import tool.video.videoprojectorsimulator.R;

public class StartActivityAction implements ActionCallback {
    public final HVP3_MainActivity activity;
    public final Intent intent;

    public StartActivityAction(HVP3_MainActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAction() {
        activity.startActivity(intent);
        // overridePendingTransition must follow startActivity to replace the default animation for
        // that launch.
        activity.overridePendingTransition(R.anim.hvp3_from_right_in, R.anim.hvp3_from_left_out);
    }
}
