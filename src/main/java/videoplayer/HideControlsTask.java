/*
 * When run, hides the header, center and bottom control layouts of the player activity, reaching
 * them through the given PlayerContext.
 */
package videoplayer;

import android.view.View;

public class HideControlsTask implements Runnable {
    public final PlayerContext owner;

    public HideControlsTask(PlayerContext owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.headerLayout.setVisibility(View.GONE);
        owner.activity.centerLayout.setVisibility(View.GONE);
        owner.activity.bottomLayout.setVisibility(View.GONE);
    }
}
