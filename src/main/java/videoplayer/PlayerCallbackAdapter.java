/*
 * Wraps the player activity so that it can be handed to the folder video adapter as that adapter's
 * host interface.
 */
package videoplayer;

import app.videolist.FolderVideoAdapter;

import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_VideoplayActivity;

public class PlayerCallbackAdapter implements FolderVideoAdapter.VideoListHost {
    public final HVP3_VideoplayActivity activity;

    public PlayerCallbackAdapter(HVP3_VideoplayActivity activity) {
        this.activity = activity;
    }
}
