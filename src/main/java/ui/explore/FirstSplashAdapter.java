/*
 * Shows AppItem entries in a RecyclerView for the first splash screen, with a name, a Glide-loaded
 * icon, an action label and a "new" badge. The title holds a display name, optionally followed by
 * a comma and a link, which selects the "Visit" label. The badge state is kept through
 * AppInstallUtils click flags. FirstSplashClickListener sets these flags, so a tapped item loses
 * its badge the next time it is bound.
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

public class FirstSplashAdapter extends RecyclerView.Adapter {
    /**
     * Read by the click listener through the adapter; the constructor replaces this empty list
     * with the caller's list.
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
        // Each position gets its own view type, so holders are only reused for the same position,
        // although every type inflates the same layout.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FirstSplashViewHolder firstSplashViewHolder = (FirstSplashViewHolder) holder;
        // Only the first six items can carry the "new" badge.
        if (position < 6) {
            // The badge stays visible until a click on this package has been recorded; the
            // listener records clicks only for positions below 6, which matches this range.
            if (AppInstallUtils.isClicked(this.context, this.appList.get(position).packageName)) {
                firstSplashViewHolder.newBadge.setVisibility(View.GONE);
            } else {
                firstSplashViewHolder.newBadge.setVisibility(View.VISIBLE);
            }
        }
        // Positions 6 and above always hide the badge; for example, position 5 may show it while
        // position 6 never does.
        if (position > 5) {
            firstSplashViewHolder.newBadge.setVisibility(View.GONE);
        }
        // For a title "A,B", the row shows "A" with "Visit"; without a comma, the full title shows
        // and the installed flag chooses "Open" or "Install".
        firstSplashViewHolder.nameText.setText(this.appList.get(position).title.split(",")[0]);
        if (this.appList.get(position).title.split(",").length > 1) {
            firstSplashViewHolder.downloadText.setText("Visit");
        } else if (this.appList.get(position).installed) {
            firstSplashViewHolder.downloadText.setText("Open");
        } else {
            firstSplashViewHolder.downloadText.setText("Install");
        }
        // The launcher icon stays in place until the item icon loads, or stays if loading fails.
        Glide.with(this.context).load(this.appList.get(position).icon).apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(firstSplashViewHolder.iconView);
        // The listener captures the position at bind time and the adapter itself, which gives it
        // access to the list and the context.
        firstSplashViewHolder.mainLayout.setOnClickListener(new FirstSplashClickListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view field holds only the last inflated row.
        this.view = this.inflater.inflate(R.layout.s_ad_list_item_first_splash, parent, false);
        return new FirstSplashViewHolder(this.view);
    }

    public FirstSplashAdapter(Context context, ArrayList<AppItem> appList) {
        this.context = context;
        this.appList = appList;
        this.inflater = LayoutInflater.from(context);
    }

    public class FirstSplashViewHolder extends RecyclerView.ViewHolder {
        public TextView downloadText;
        public ImageView iconView;
        public RelativeLayout mainLayout;
        public TextView nameText;
        public ImageView newBadge;

        public FirstSplashViewHolder(View view) {
            super(view);
            // The IDs must exist in the first splash item layout, or the later setSelected and
            // setText calls fail on a null view.
            this.nameText = view.findViewById(R.id.txt_explore_app_name);
            // A selected TextView is what lets marquee ellipsizing scroll, if the layout enables
            // it.
            this.nameText.setSelected(true);
            this.iconView = view.findViewById(R.id.img_explore_app_icon);
            this.downloadText = view.findViewById(R.id.download);
            this.newBadge = view.findViewById(R.id.iv_new);
            this.mainLayout = view.findViewById(R.id.rl_explore_app_single_main);
        }
    }
}
