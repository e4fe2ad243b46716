package app.videolist;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Objects;

import model.VideoItem;

import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_MainActivity;
import tool.video.videoprojectorsimulator.R;

/**
 * Opens the bottom sheet for one video. position is an index into adapter.items, not a
 * RecyclerView row.
 */
public class MoreMenuClickListener implements View.OnClickListener {

    public final VideoListAdapter adapter;
    public final VideoListAdapter.VideoViewHolder holder;
    public final int position;

    public MoreMenuClickListener(VideoListAdapter videoAdapter, VideoListAdapter.VideoViewHolder pViewHolder, int pos) {
        this.adapter = videoAdapter;
        this.holder = pViewHolder;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        VideoListAdapter.ListActivityHost listActivityHost = adapter.listener;
        ImageView menuButton = holder.menuButton;
        int pos = position;
        VideoItem videoItem = adapter.items.get(pos);

        // The host must be an HVP3_MainActivity, or this cast throws ClassCastException.
        HVP3_MainActivity activity = (HVP3_MainActivity) listActivityHost;
        Objects.requireNonNull(activity);

        // Same static field the play listener writes, so the last click of either kind wins.
        HVP3_MainActivity.selectedPosition = pos;

        // Both the container and the sheet are made visible before the enter animation starts, so
        // the animation runs on a shown view.
        FrameLayout bag = activity.findViewById(R.id.fl_bottom);
        bag.setVisibility(View.VISIBLE);
        activity.bottomSheet.setVisibility(View.VISIBLE);
        activity.bottomSheet.startAnimation(AnimationUtils.loadAnimation(activity,
                R.anim.hvp3_btm_sheet_enter));
    }
}
