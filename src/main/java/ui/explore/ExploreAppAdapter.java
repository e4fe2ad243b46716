/*
 * Shows a list of AppItem entries in a RecyclerView, each row with a name, an icon loaded by Glide
 * and an action label. An item's title holds a display name, optionally followed by a comma and a
 * link. The label shows "Visit" when a link is present, otherwise "Open" or "Install" depending on
 * the item's installed flag. Each bind attaches an ExploreAppClickListener that reads the same
 * list through this adapter's public fields.
 */
package ui.explore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import app.ads.AppItem;

import tool.video.videoprojectorsimulator.R;

public class ExploreAppAdapter extends RecyclerView.Adapter {
    /**
     * Shared with the click listener by reference; the constructor replaces this empty list with
     * the caller's list.
     */
    public ArrayList<AppItem> appList = new ArrayList<>();
    public Context context;
    public LayoutInflater inflater;
    public View view;

    @Override
    public int getItemCount() {
        return this.appList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Using the position as the view type gives every row its own type, so RecyclerView only
     * reuses a holder for the same position; onCreateViewHolder ignores the type and inflates one
     * layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExploreAppViewHolder exploreAppViewHolder = (ExploreAppViewHolder) holder;
        // A title such as "A,B" shows "A" and gets the label "Visit"; a title without a comma
        // shows in full, and the installed flag picks the label.
        exploreAppViewHolder.nameText.setText(this.appList.get(position).title.split(",")[0]);
        if (this.appList.get(position).title.split(",").length > 1) {
            exploreAppViewHolder.downloadText.setText("Visit");
        } else if (this.appList.get(position).installed) {
            exploreAppViewHolder.downloadText.setText("Open");
        } else {
            exploreAppViewHolder.downloadText.setText("Install");
        }
        // The launcher icon appears until Glide finishes loading the item's icon, and it stays if
        // loading fails.
        Glide.with(this.context).load(this.appList.get(position).icon).apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(exploreAppViewHolder.iconView);
        // A new listener is made on each bind and captures the position as it was at bind time.
        exploreAppViewHolder.mainLayout.setOnClickListener(new ExploreAppClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view field keeps only the most recently inflated row.
        this.view = this.inflater.inflate(R.layout.s_ad_list_item_exit_splash, parent, false);
        return new ExploreAppViewHolder(this.view);
    }

    public ExploreAppAdapter(Context context, ArrayList<AppItem> appList) {
        this.context = context;
        this.appList = appList;
        this.inflater = LayoutInflater.from(context);
    }

    public class ExploreAppViewHolder extends RecyclerView.ViewHolder {
        public TextView downloadText;
        public ImageView iconView;
        public RelativeLayout mainLayout;
        public TextView nameText;

        public ExploreAppViewHolder(View view) {
            super(view);
            this.nameText = view.findViewById(R.id.txt_explore_app_name);
            this.nameText.setSelected(true);
            this.iconView = view.findViewById(R.id.img_explore_app_icon);
            this.downloadText = view.findViewById(R.id.download);
            this.mainLayout = view.findViewById(R.id.rl_explore_app_single_main);
        }
    }
}
