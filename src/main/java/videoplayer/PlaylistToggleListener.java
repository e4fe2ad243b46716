/*
 * Only the flag decides what a tap does, not the view's visibility. If playlistView is shown
 * elsewhere while playlistHidden is still true, the next tap seems to do nothing and only brings
 * the flag back in step.
 */
package videoplayer;

import android.view.View;

import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_VideoplayActivity;

/**
 * Each tap shows the playlist while playlistHidden is set and hides it otherwise, then flips the
 * flag.
 */
public class PlaylistToggleListener implements View.OnClickListener {
    public final HVP3_VideoplayActivity activity;

    public PlaylistToggleListener(HVP3_VideoplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.playlistHidden) {
            activity.playlistView.setVisibility(View.VISIBLE);
            activity.playlistHidden = false;
            // The return keeps the hiding branch below from undoing the show during the same tap.
            return;
        }
        activity.playlistView.setVisibility(View.GONE);
        activity.playlistHidden = true;
    }
}
