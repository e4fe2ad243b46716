/*
 * Lists the videos of one folder in a RecyclerView, one row per VideoItem with no ad rows, and
 * loads each thumbnail from the item's path through Glide. A row tap maps the clicked item back to
 * its index in the selected session's video list from SessionRegistry. It then asks the host's
 * player activity to play that index and hides the playlist view.
 */
package app.videolist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Objects;

import videoplayer.PlayerCallbackAdapter;
import app.video.gesture.SessionRegistry;
import model.VideoItem;

import tool.video.videoprojectorsimulator.R;

public class FolderVideoAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<VideoItem> videoList;
    /**
     * Must be a PlayerCallbackAdapter, because the row click handler casts it to one.
     */
    public VideoListHost listener;

    public FolderVideoAdapter(Context ctx, ArrayList<VideoItem> videoItems, VideoListHost host) {
        context = ctx;
        videoList = videoItems;
        listener = host;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View v = layoutInflater.inflate(R.layout.hvp3_specificvideo_list, parent, false);

        return new VideoItemViewHolder(v);
    }


    public interface VideoListHost {
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // There is only one view type here, so every holder is a VideoItemViewHolder made by
        // onCreateViewHolder.
        VideoItemViewHolder viewHolder = (VideoItemViewHolder) holder;
        viewHolder.title.setText(videoList.get(position).name);
        viewHolder.duration.setText(videoList.get(position).duration);
        Glide.with(context).load(videoList.get(position).path).into(viewHolder.thumbnail);
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    public class VideoItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public TextView title;
        public TextView duration;

        public VideoItemViewHolder(View v) {
            super(v);
            thumbnail = v.findViewById(R.id.imageview);
            title = v.findViewById(R.id.videotitle);
            // A TextView that uses marquee ellipsizing scrolls only while it is selected, if the
            // layout sets it that way.
            title.setSelected(true);
            duration = v.findViewById(R.id.videoduration);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is read when the click happens rather than captured at bind
                    // time, so it follows items that moved since binding. NO_POSITION means the
                    // holder is no longer tied to an item, and the click is ignored.
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    VideoItem videoItem = videoList.get(pos);

                    // A null or differently typed host fails here, before any playback starts.
                    PlayerCallbackAdapter playerCallbackAdapter = (PlayerCallbackAdapter) listener;
                    Objects.requireNonNull(playerCallbackAdapter);

                    // Find the clicked video's index in the selected folder
                    int index = 0;
                    // Relies on SessionRegistry.currentIndex set by FolderClickListener. With
                    // duplicate paths the last match wins, and with no match index stays 0.
                    for (int i = 0; i < SessionRegistry.sessions.get(SessionRegistry.currentIndex).videos.size(); i++) {
                        if (SessionRegistry.sessions.get(SessionRegistry.currentIndex).videos.get(i).path.equals(videoItem.path)) {
                            index = i;
                        }
                    }
                    // index points into the session's video list, not videoList.
                    playerCallbackAdapter.activity.playVideo(index);
                    playerCallbackAdapter.activity.playlistView.setVisibility(View.GONE);
                }
            });
        }
    }
}
