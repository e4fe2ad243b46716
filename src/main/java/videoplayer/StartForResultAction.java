/*
 * When the action callback fires, launches the held intent from the file activity for a result,
 * using the same slide transition.
 */
package videoplayer;

import android.content.Intent;

import app.ads.ActionCallback;

import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_FileActivity;
import tool.video.videoprojectorsimulator.R;

public class StartForResultAction implements ActionCallback {
    public final HVP3_FileActivity activity;
    public final Intent intent;

    public StartForResultAction(HVP3_FileActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAction() {
        // The result comes back to the file activity tagged with request code 111, so any code
        // handling it must check for that same value.
        activity.startActivityForResult(intent, 111);
        activity.overridePendingTransition(R.anim.hvp3_from_right_in, R.anim.hvp3_from_left_out);
    }
}
