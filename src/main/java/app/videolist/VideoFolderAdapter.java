/*
 * Shows video folders (PlayerSession entries) as a RecyclerView list with an ad slot at every
 * fifth row. getItemViewType marks rows 0, 5, 10 and so on as ad rows, and getItemCount sizes the
 * list so every folder fits between them. onBindViewHolder turns each folder row back into an
 * index in folders before it fills in the name and video count. Tapping a folder row hands that
 * index to FolderClickListener.
 */
package app.videolist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import model.PlayerSession;
import util.StringBuilderHelper;

import tool.video.videoprojectorsimulator.R;

public class VideoFolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface FolderListActivityHost {
    }

    public ArrayList<PlayerSession> folders;
    /**
     * FolderClickListener casts it to FileListenerAdapter.
     */
    public FolderListActivityHost host;

    public VideoFolderAdapter(Context context, ArrayList<PlayerSession> folders, FolderListActivityHost host) {
        this.host = host;
        this.folders = folders;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int row) {

        if (getItemViewType(row) == 0) {
            // Skip the ad rows that come before this row
            int position = row - (row / 5) - 1;
            FolderViewHolder viewHolder = (FolderViewHolder) holder;
            // An empty folder name is shown as "0". Zero or one video reads "Video" and more read
            // "Videos".
            if (folders.get(position).folderName.equals("")) {
                viewHolder.folderName.setText("0");
            } else {
                viewHolder.folderName.setText(folders.get(position).folderName);
            }
            if (folders.get(position).videos.size() <= 1) {
                viewHolder.videoCount.setText(StringBuilderHelper.newBuilder("").append(folders.get(position).videos.size()).append(" Video").toString());
            } else {
                viewHolder.videoCount.setText(StringBuilderHelper.newBuilder("").append(folders.get(position).videos.size()).append(" Videos").toString());
            }
            viewHolder.itemView.setOnClickListener(new FolderClickListener(this, position));
        } else {
            AdViewHolder viewHolder = (AdViewHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Adds one ad row per four folders once there are five or more, plus the leading ad row.
        // With 9 folders, 9 / 4 = 2, so 9 + 2 + 1 = 12 rows, with ads at 0, 5 and 10 and folders
        // in the other nine. With no folders the list is a single ad row.
        if (folders.size() > 0 &&
                folders.size() >= 5) {
            count = folders.size() / 4;
        }
        return folders.size() + count + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every fifth row, starting with the first, is an ad slot
        if (position % 5 == 0) {
            return 1;
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 0:
                viewHolder = new FolderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hvp3_video_folder_list, parent, false));
                break;
            case 1:
                viewHolder = new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hvp3_list_ad_layout, parent, false));
                break;
            // getItemViewType returns only 0 or 1, so no type it produces reaches this branch.
            default:
                viewHolder = null;
                break;
        }
        return viewHolder;
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {

        public TextView folderName;
        public TextView videoCount;

        public FolderViewHolder(View v) {
            super(v);
            folderName = v.findViewById(R.id.tv_folder_name);
            folderName.setSelected(true);
            videoCount = v.findViewById(R.id.tv_video_count);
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
