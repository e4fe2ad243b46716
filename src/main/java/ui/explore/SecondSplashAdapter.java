/*
 * Shows AppItem entries in a RecyclerView for the second splash screen, with a name, a
 * Glide-loaded icon, an action label and a "new" badge. Its layout and name view ID differ from
 * the first splash adapter, but the binding logic is the same. Badge visibility depends on click
 * flags kept by AppInstallUtils, which SecondSplashClickListener sets when a row is tapped. The
 * click listener reads the list and context through this adapter's public fields.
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

import helper.AppInstallUtils;

import tool.video.videoprojectorsimulator.R;

public class SecondSplashAdapter extends RecyclerView.Adapter {
    /**
     * The constructor replaces this with the caller's list, which is kept by reference, so changes
     * to it show on the next bind.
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

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so a holder is only recycled back into the same
        // position.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SecondSplashViewHolder secondSplashViewHolder = (SecondSplashViewHolder) holder;

        // Only the first six items can carry the "new" badge.
        if (position < 6) {
            // A package whose click has been recorded loses its badge; untapped items among the
            // first six show it.
            if (AppInstallUtils.isClicked(context, appList.get(position).packageName)) {
                secondSplashViewHolder.newBadge.setVisibility(View.GONE);
            } else {
                secondSplashViewHolder.newBadge.setVisibility(View.VISIBLE);
            }
        }
        // Positions 6 and above never show the badge; for example, position 6 is hidden no matter
        // what click flag it has.
        if (position > 5) {
            secondSplashViewHolder.newBadge.setVisibility(View.GONE);
        }
        // For a title "A,B", the name shown is "A" and the label is "Visit"; a title without a
        // comma falls back to the installed flag for "Open" or "Install".
        secondSplashViewHolder.nameText.setText(appList.get(position).title.split(",")[0]);
        if (appList.get(position).title.split(",").length > 1) {
            secondSplashViewHolder.downloadText.setText("Visit");
        } else if (appList.get(position).installed) {
            secondSplashViewHolder.downloadText.setText("Open");
        } else {
            secondSplashViewHolder.downloadText.setText("Install");
        }
        // The launcher icon shows until the item icon loads, or stays if loading fails.
        Glide.with(context).load(appList.get(position).icon).apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(secondSplashViewHolder.iconView);
        secondSplashViewHolder.mainLayout.setOnClickListener(new SecondSplashClickListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view field keeps only the last inflated row.
        this.view = this.inflater.inflate(R.layout.s_ad_list_item_second_splash, parent, false);
        return new SecondSplashViewHolder(this.view);
    }

    public SecondSplashAdapter(Context context, ArrayList<AppItem> appList) {
        this.context = context;
        this.appList = appList;
        this.inflater = LayoutInflater.from(context);
    }

    public class SecondSplashViewHolder extends RecyclerView.ViewHolder {
        public TextView downloadText;
        public ImageView iconView;
        public RelativeLayout mainLayout;
        public TextView nameText;
        public ImageView newBadge;

        public SecondSplashViewHolder(View view) {
            super(view);
            // This layout names the title view txtname, unlike the other splash layouts.
            this.nameText = view.findViewById(R.id.txtname);
            // Selecting the name view is what lets a marquee ellipsize scroll, if the layout sets
            // one.
            this.nameText.setSelected(true);
            this.downloadText = view.findViewById(R.id.download);
            this.iconView = view.findViewById(R.id.img_explore_app_icon);
            this.newBadge = view.findViewById(R.id.iv_new);
            this.mainLayout = view.findViewById(R.id.rl_explore_app_single_main);
        }
    }
}
