/*
 * Connects the video adapter to the playback screen. The tapped video's path is recorded both in
 * static AppState and in the intent. The launch is wrapped in ActivityLauncher so that the
 * interstitial step decides when the screen opens.
 */
package media;

import android.content.Intent;

import app.ads.AdManager;

import e7.ActivityLauncher;

import state.AppState;

import tool.video.videoprojectorsimulator.AppContent.HDVideoProjecter.Activities.AC_HVP1_VideoListResultActivity;
import tool.video.videoprojectorsimulator.AppContent.HDVideoProjecter.customvideo.AC_HVP1_CustomvideoActivity;
import tool.video.videoprojectorsimulator.R;

/**
 * A video tap stores the video's path for the playback screen, then opens that screen through the
 * interstitial.
 */
public class VideoClickListener {
    public final AC_HVP1_CustomvideoActivity activity;
    public VideoClickListener(AC_HVP1_CustomvideoActivity activity) {
        this.activity = activity;
    }
    public void onItemClick(int position) {
        // The position indexes the activity's static videos list, so that list must match what the
        // adapter shows. A -1 position from a row that is being removed throws
        // IndexOutOfBoundsException.
        AppState.videoPath = AC_HVP1_CustomvideoActivity.videos.get(position).path;
        // The path is passed twice, in AppState and as the "filePath" extra, so the target screen
        // can read either one.
        Intent intent = new Intent(activity, AC_HVP1_VideoListResultActivity.class).putExtra("filePath", AppState.videoPath);
        AdManager.getInstance(activity).showInterstitial(R.mipmap.ic_launcher, activity,
                new ActivityLauncher(activity, intent), "", AdManager.mainClickCntSwAd);
    }
}
