/*
 * RecyclerView adapter over a video list that it holds by reference, not a copy, so changes to
 * that list show only after a notify call. Every bind sets a fresh row listener that reports the
 * holder's position at tap time to the clickListener field.
 */
package media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tool.video.videoprojectorsimulator.R;

/**
 * Rows of one folder's videos: name, duration and size. The click listener is set after the
 * adapter, so a tap reads it when it happens.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
    public Context context;
    public ArrayList<VideoItem> videos;
    public VideoClickListener clickListener;

    public VideoAdapter(Context context, ArrayList<VideoItem> videos) {
        this.context = context;
        this.videos = videos;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView attaches the row itself while the
        // parent's layout params still apply.
        return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.ac_hvp1_item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final VideoViewHolder holder, int position) {
        VideoItem video = videos.get(position);
        holder.videoName.setText(video.name);
        // Duration and size arrive as finished text and are shown unchanged. Nothing is formatted
        // or computed here.
        holder.videoDuration.setText(video.duration);
        holder.videoSize.setText(video.size);
        // Binding a recycled holder again replaces the previous listener, so a row never holds
        // two.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, so it stays right after items move.
                // It is -1 while the row is being removed. clickListener must be set before any
                // tap, or this line throws NullPointerException.
                clickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView videoName;
        public TextView videoDuration;
        public TextView videoSize;

        public VideoViewHolder(View view) {
            super(view);
            videoName = view.findViewById(R.id.tv_video_name);
            videoDuration = view.findViewById(R.id.tv_video_duration);
            // All three TextViews are found once per holder and reused on every later bind.
            videoSize = view.findViewById(R.id.tv_video_size);
        }
    }
}
