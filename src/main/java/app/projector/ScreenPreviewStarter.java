/*
 * As an ActionCallback, opens AC_HVP1_ScreenPreviewActivity for one list position. It passes that
 * position as "pos", forwards the "path" extra from the list activity's own launch intent, and
 * then applies the slide transition.
 */
package app.projector;

import android.content.Intent;

import app.ads.ActionCallback;

import tool.video.videoprojectorsimulator.AppContent.HDVideoProjecter.Activities.AC_HVP1_ScreenPreviewActivity;
import tool.video.videoprojectorsimulator.AppContent.HDVideoProjecter.Activities.HVP3_ScreenListActivity;
import tool.video.videoprojectorsimulator.R;

public class ScreenPreviewStarter implements ActionCallback {
    public final HVP3_ScreenListActivity.OpenPreviewListener owner;
    public final int position;
    public ScreenPreviewStarter(HVP3_ScreenListActivity.OpenPreviewListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }
    @Override
    public void onAction() {
        Intent intent = new Intent(owner.activity, AC_HVP1_ScreenPreviewActivity.class)
                .putExtra("pos", position)
                .putExtra("path", owner.activity.getIntent().getIntExtra("path", 0));
        owner.activity.startActivity(intent);
        // Must follow startActivity for the custom animations to replace the default ones.
        owner.activity.overridePendingTransition(R.anim.hvp3_from_right_in, R.anim.hvp3_from_left_out);
    }
}
