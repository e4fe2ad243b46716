/*
 * Shows video entries as a RecyclerView list with an ad slot at rows 0, 5, 10 and so on, using the
 * same row arithmetic as VideoFolderAdapter. Each video row shows the name, duration, size and
 * date, with a Glide thumbnail loaded from the item's path. The bound item index goes to a
 * VideoPlayClickListener on the row and to a MoreMenuClickListener on the menu button. Both
 * listeners cast listener to HVP3_MainActivity and write that index to its selectedPosition.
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

import tool.video.videoprojectorsimulator.R;
import model.VideoItem;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ListActivityHost {
    }

    public ArrayList<VideoItem> items;
    public Context context;
    /**
     * Must be an HVP3_MainActivity, because both click listeners cast it to that type.
     */
    public ListActivityHost listener;

    public VideoListAdapter(Context ctx, ArrayList<VideoItem> videoItems, ListActivityHost host) {
        context = ctx;
        items = videoItems;
        listener = host;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 0:
                viewHolder = new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hvp3_vp_video_list, parent, false));
                break;
            case 1:
                viewHolder = new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hvp3_list_ad_layout, parent, false));
                break;
            default:
                viewHolder = null;
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int row) {

        if (getItemViewType(row) == 0) {
            // Skip the ad rows that come before this row
            int position = row - (row / 5) - 1;
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            viewHolder.name.setText(items.get(position).name);
            viewHolder.duration.setText(items.get(position).duration);
            viewHolder.size.setText(items.get(position).size);
            viewHolder.date.setText(items.get(position).date);
            Glide.with(context).load(items.get(position).path).into(viewHolder.thumbnail);

            // New listeners are created on each bind, so a recycled holder acts on the index it
            // was last bound to.
            viewHolder.itemView.setOnClickListener(new VideoPlayClickListener(this, position));

            viewHolder.menuButton.setOnClickListener(new MoreMenuClickListener(this, viewHolder, position));
        } else {
            // Ad rows get a holder that finds native_container, but nothing is bound into it here.
            AdViewHolder viewHolder = (AdViewHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (items.size() > 0 &&
                items.size() >= 5) {
            // With 12 items, 12 / 4 = 3 extra ads, so 12 + 3 + 1 = 16 rows, with ads at 0, 5, 10
            // and 15. Fewer than five items get only the leading ad row.
            count = items.size() / 4;
        }
        return items.size() + count + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every fifth row, starting with the first, is an ad slot
        if (position % 5 == 0) {
            return 1;
        }
        return 0;
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public TextView name, duration, size, date;
        public ImageView menuButton;

        public VideoViewHolder(View v) {
            super(v);
            thumbnail = v.findViewById(R.id.iv_video_thumb);
            duration = v.findViewById(R.id.tv_video_duration);
            name = v.findViewById(R.id.tv_video_name);
            size = v.findViewById(R.id.tv_video_size);
            date = v.findViewById(R.id.tv_video_date);
            menuButton = v.findViewById(R.id.iv_menu);
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup nativeContainer;

        public AdViewHolder(View v) {
            super(v);
            nativeContainer = v.findViewById(R.id.native_container);
        }
    }
}
