/*
 * Holds the player activity behind the controls callback interface. HideControlsTask reaches the
 * activity's layouts through it.
 */
package videoplayer;

import app.video.gesture.ControlsCallback;

import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_VideoplayActivity;

public class PlayerContext implements ControlsCallback {
    public final HVP3_VideoplayActivity activity;

    public PlayerContext(HVP3_VideoplayActivity activity) {
        this.activity = activity;
    }
}
