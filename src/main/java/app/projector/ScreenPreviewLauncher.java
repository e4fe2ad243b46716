/*
 * As an ActionCallback, starts the activity described by a prepared intent from
 * AC_HVP1_ScreenPreviewActivity. It then replaces the default window transition with a right-in,
 * left-out slide pair.
 */
package app.projector;

import android.content.Intent;

import app.ads.ActionCallback;

import tool.video.videoprojectorsimulator.AppContent.HDVideoProjecter.Activities.AC_HVP1_ScreenPreviewActivity;
import tool.video.videoprojectorsimulator.R;

public class ScreenPreviewLauncher implements ActionCallback {
    public final AC_HVP1_ScreenPreviewActivity activity;
    public final Intent intent;
    public ScreenPreviewLauncher(AC_HVP1_ScreenPreviewActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }
    @Override
    public void onAction() {
        activity.startActivity(intent);
        // overridePendingTransition applies to the startActivity call just made, so it must follow
        // it directly.
        activity.overridePendingTransition(R.anim.hvp3_from_right_in, R.anim.hvp3_from_left_out);
    }
}
