/*
 * Refreshes the ad and more-apps views of whichever splash or more-apps screen built it, each time
 * a broadcast arrives. Each of those activities creates a new instance with itself as context in
 * onResume, registers it for connectivity changes and unregisters it in onPause, so updates reach
 * only the screen that is in the foreground. onReceive checks the stored activity's type and
 * writes that activity's public list, adapter and view fields directly. It shows either a filled
 * list or an empty-state view, depending on whether the list from AdManager has any entries.
 */
package tool.video.videoprojectorsimulator.SplashExit.Receiver;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import ui.explore.FirstSplashAdapter;
import ui.explore.SecondSplashAdapter;
import ui.explore.ExploreAppAdapter;

import java.util.ArrayList;
import java.util.Collections;

import app.ads.AppItem;
import app.ads.AdManager;

import tool.video.videoprojectorsimulator.R;
import tool.video.videoprojectorsimulator.SplashExit.activities.S_FirstSplashActivity;
import tool.video.videoprojectorsimulator.SplashExit.activities.S_MoreAppActivity;
import tool.video.videoprojectorsimulator.SplashExit.activities.S_SecondSplashActivity;

import androidx.legacy.content.WakefulBroadcastReceiver;

public class S_NetworkChangeReceiver extends WakefulBroadcastReceiver {
    /**
     * The activity that onReceive updates, set through the one-argument constructor the activities
     * use.
     */
    public Context context;
    public S_NetworkChangeReceiver(Context context) {
        this.context = context;

    }

    /**
     * Leaves context null, so onReceive matches no branch and does nothing.
     */
    public S_NetworkChangeReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The context passed to onReceive is ignored; only the stored one is checked, and
        // instanceof is false for null.
        if (this.context instanceof S_FirstSplashActivity) {
            S_FirstSplashActivity activity = (S_FirstSplashActivity) this.context;
            AdManager.getInstance(activity).showBannerAd(activity.findViewById(R.id.native_container), "e9e9e9", "1", AdManager.admobNativeIds[1], "");
            ArrayList<AppItem> moreAppsSplash = AdManager.getInstance(activity).getMoreAppsSplash();
            if (moreAppsSplash.size() > 0) {
                activity.appList.setVisibility(View.VISIBLE);
                activity.noDataView.setVisibility(View.GONE);
                activity.adapter = new FirstSplashAdapter(activity, moreAppsSplash);
                activity.appList.setAdapter(activity.adapter);
            }
            else {
                activity.appList.setVisibility(View.GONE);
                activity.noDataView.setVisibility(View.VISIBLE);
            }
        }
        else if (this.context instanceof S_SecondSplashActivity) {
            S_SecondSplashActivity activity = (S_SecondSplashActivity) this.context;
            // Same banner call as the first splash, but with slot "2" and native id index 2.
            AdManager.getInstance(activity).showBannerAd(activity.findViewById(R.id.native_container), "e9e9e9", "2", AdManager.admobNativeIds[2], "");
            // With no exit apps, the more button is hidden and the rate button shown in its place;
            // when there are some, the reverse.
            if (AdManager.getInstance(activity).getMoreAppsExit().size() <= 0) {
                activity.findViewById(R.id.iv_more).setVisibility(View.GONE);
                activity.findViewById(R.id.iv_rate).setVisibility(View.VISIBLE);
            }
            else {
                activity.findViewById(R.id.iv_more).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.iv_rate).setVisibility(View.GONE);
            }
            ArrayList<AppItem> moreAppsSplash = AdManager.getInstance(activity).getMoreAppsSplash();
            // apps points to the same list object that is shuffled next, so it sees the shuffled
            // order the adapter shows.
            activity.apps = moreAppsSplash;
            Collections.shuffle(moreAppsSplash);
            if (moreAppsSplash.size() > 0) {
                activity.allAppsList.setVisibility(View.VISIBLE);
                activity.moreAppsText.setVisibility(View.VISIBLE);
                activity.adapter = new SecondSplashAdapter(activity, moreAppsSplash);
                activity.allAppsList.setAdapter(activity.adapter);
            }
            else {
                activity.allAppsList.setVisibility(View.GONE);
                activity.moreAppsText.setVisibility(View.GONE);
            }
        }
        else if (this.context instanceof S_MoreAppActivity) {
            S_MoreAppActivity activity = (S_MoreAppActivity) this.context;
            // This screen uses the exit list rather than the splash list, and shows noInternetView
            // when that list is empty.
            ArrayList<AppItem> moreAppsExit = AdManager.getInstance(activity).getMoreAppsExit();
            if (moreAppsExit.size() > 0) {
                activity.appList.setVisibility(View.VISIBLE);
                activity.noInternetView.setVisibility(View.GONE);
                activity.adapter = new ExploreAppAdapter(activity, moreAppsExit);
                activity.appList.setAdapter(activity.adapter);
            }
            else {
                activity.appList.setVisibility(View.GONE);
                activity.noInternetView.setVisibility(View.VISIBLE);
            }
        }
    }
}
