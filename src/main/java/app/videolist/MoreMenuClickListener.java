/*
 * Opens the options sheet for one video in the main list. It stores the tapped item's index in the
 * static HVP3_MainActivity.selectedPosition, then makes the fl_bottom container and the activity's
 * bottom sheet visible and plays the sheet's enter animation.
 */
package app.videolist;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import java.util.Objects;

import model.VideoItem;

import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_MainActivity;
import tool.video.videoprojectorsimulator.R;

public class MoreMenuClickListener implements View.OnClickListener {

    public final VideoListAdapter adapter;
    public final VideoListAdapter.VideoViewHolder holder;
    /**
     * Item index into adapter.items, already shifted past ad rows by VideoListAdapter.
     */
    public final int position;

    public MoreMenuClickListener(VideoListAdapter adapter, VideoListAdapter.VideoViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        VideoItem videoItem = adapter.items.get(position);

        // The adapter's host must be an HVP3_MainActivity, since any other type throws
        // ClassCastException.
        HVP3_MainActivity activity = (HVP3_MainActivity) adapter.listener;
        Objects.requireNonNull(activity);

        HVP3_MainActivity.selectedPosition = position;

        FrameLayout sheetContainer = activity.findViewById(R.id.fl_bottom);
        sheetContainer.setVisibility(View.VISIBLE);
        activity.bottomSheet.setVisibility(View.VISIBLE);
        activity.bottomSheet.startAnimation(AnimationUtils.loadAnimation(activity,
                R.anim.hvp3_btm_sheet_enter));
    }
}
