/*
 * Connects the folder adapter to the video list screen. The index goes into static AppState so the
 * next screen can read it without an intent extra. The launch is wrapped in ActivityLauncher so
 * the interstitial step decides when it runs.
 */
package media;

import android.content.Intent;

import app.ads.AdManager;

import e7.ActivityLauncher;

import state.AppState;

import tool.video.videoprojectorsimulator.AppContent.HDVideoProjecter.customvideo.AC_HVP1_CustomFolderActivity;
import tool.video.videoprojectorsimulator.AppContent.HDVideoProjecter.customvideo.AC_HVP1_CustomvideoActivity;
import tool.video.videoprojectorsimulator.R;

/**
 * A folder tap stores the folder's index for the video list screen, then opens that screen
 * through the interstitial.
 */
public class FolderClickListener {
    public final AC_HVP1_CustomFolderActivity activity;
    public FolderClickListener(AC_HVP1_CustomFolderActivity activity) {
        this.activity = activity;
    }
    public void onItemClick(int position) {
        // The index is stored before the interstitial, so it is already set even if the launch is
        // deferred. A -1 from a row that is being removed is stored unchanged.
        AppState.selectedFolderPosition = position;
        AdManager.getInstance(activity).showInterstitial(R.mipmap.ic_launcher, activity,
                new ActivityLauncher(activity, new Intent(activity, AC_HVP1_CustomvideoActivity.class)),
                "", AdManager.mainClickCntSwAd);
    }
}
