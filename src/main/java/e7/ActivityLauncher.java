/*
 * Holds an activity and a ready-made intent so the launch can be deferred to whoever calls
 * onAction, such as the interstitial step in the list click listeners.
 */
package e7;

import android.app.Activity;
import android.content.Intent;

import app.ads.ActionCallback;

import tool.video.videoprojectorsimulator.R;

/**
 * Opens the given screen with a slide-in-from-right transition when the action fires.
 */
public class ActivityLauncher implements ActionCallback {
    public final Activity activity;
    public final Intent intent;
    public ActivityLauncher(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }
    @Override
    public void onAction() {
        activity.startActivity(intent);
        // The call comes straight after startActivity so the enter and exit animations apply to
        // this launch.
        activity.overridePendingTransition(R.anim.hvp3_from_right_in, R.anim.hvp3_from_left_out);
    }
}
