/*
 * RecyclerView adapter that binds drawable resource ids into a grid. Unlike the folder and video
 * adapters, it takes the click listener in the constructor, so the listener is present before the
 * first tap.
 */
package screens;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tool.video.videoprojectorsimulator.R;

/**
 * Grid of the wall images. A tap hands the tapped position to the click listener.
 */
public class ScreenAdapter extends RecyclerView.Adapter<ScreenAdapter.ScreenViewHolder> {

    /**
     * Implemented by the screen that owns the grid. It receives the adapter position read when the
     * tap happens.
     */
    public interface ScreenClickListener {
        void onScreenClick(int position);
    }

    public Context context;
    /**
     * Each entry is a drawable resource id and is passed to setImageResource unchanged.
     */
    public ArrayList<Integer> imageIds;
    public ScreenClickListener clickListener;

    public ScreenAdapter(Context context, ArrayList<Integer> imageIds, ScreenClickListener clickListener) {
        this.context = context;
        this.imageIds = imageIds;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ScreenViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScreenViewHolder(LayoutInflater.from(context).inflate(R.layout.hvp3_item_screen, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ScreenViewHolder holder, int position) {
        // setImageResource loads the drawable on the UI thread during binding.
        holder.screenImage.setImageResource(imageIds.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens and can be -1 while the row is being
                // removed. The listener receives that value unfiltered.
                clickListener.onScreenClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageIds.size();
    }

    public static class ScreenViewHolder extends RecyclerView.ViewHolder {
        public ImageView screenImage;

        public ScreenViewHolder(View view) {
            super(view);
            screenImage = view.findViewById(R.id.iv_screen);
        }
    }
}
