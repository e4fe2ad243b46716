/*
 * Starts playback from a video row in the main list. It stores the tapped item's index in the
 * static HVP3_MainActivity.selectedPosition, builds an Intent for HVP3_VideoplayActivity with no
 * extras, and passes it to AdManager's interstitial call wrapped in a StartActivityAction.
 */
package app.videolist;

import android.content.Intent;
import android.view.View;

import java.util.Objects;

import app.ads.AdManager;
import videoplayer.StartActivityAction;
import model.VideoItem;

import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_MainActivity;
import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_VideoplayActivity;
import tool.video.videoprojectorsimulator.R;

public class VideoPlayClickListener implements View.OnClickListener {

    public final VideoListAdapter adapter;
    public final int position;

    public VideoPlayClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        VideoItem videoItem = adapter.items.get(position);

        // A host that is not an HVP3_MainActivity throws ClassCastException, and a null host fails
        // the check on the next line.
        HVP3_MainActivity activity = (HVP3_MainActivity) adapter.listener;
        Objects.requireNonNull(activity);

        HVP3_MainActivity.selectedPosition = position;

        Intent intent = new Intent(activity.getApplicationContext(), HVP3_VideoplayActivity.class);
        AdManager.getInstance(activity).showInterstitial(
                R.mipmap.ic_launcher, activity,
                new StartActivityAction(activity, intent),
                "",
                AdManager.mainClickCntSwAd
        );
    }
}
