/*
 * RecyclerView adapter over a folder list that it holds by reference, not a copy, so changes to
 * that list show only after a notify call. Each bind attaches a fresh click listener that reports
 * the holder's current adapter position to the clickListener field.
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
 * Rows of the video folders: name and video count. The click listener is set after the adapter,
 * so a tap reads it when it happens.
 */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderViewHolder> {
    public Context context;
    public ArrayList<VideoFolder> folders;
    public FolderClickListener clickListener;

    public FolderAdapter(Context context, ArrayList<VideoFolder> folders) {
        this.context = context;
        this.folders = folders;
    }

    @NonNull
    @Override
    public FolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView adds the row itself while the parent's
        // layout params still shape it.
        return new FolderViewHolder(LayoutInflater.from(context).inflate(R.layout.ac_hvp1_item_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final FolderViewHolder holder, int position) {
        VideoFolder folder = folders.get(position);
        holder.folderName.setText(folder.folderName);
        // The singular form is used only for exactly one: 1 gives "1 Video", 0 gives "0 Videos"
        // and 3 gives "3 Videos".
        holder.videoCount.setText(folder.videoItems.size() + (folder.videoItems.size() == 1 ? " Video" : " Videos"));
        // Binding a recycled holder again replaces its previous listener, so each row always holds
        // exactly one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, not at bind time, so it follows later moves.
                // It is -1 while the row is being removed. clickListener must be set before the
                // first tap.
                clickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public static class FolderViewHolder extends RecyclerView.ViewHolder {
        public TextView folderName;
        public TextView videoCount;

        public FolderViewHolder(View view) {
            super(view);
            // Both TextViews are looked up once per holder and reused on every later bind.
            folderName = view.findViewById(R.id.tv_folder_name);
            videoCount = view.findViewById(R.id.tv_video_count);
        }
    }
}
