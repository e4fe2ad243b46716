/*
 * Handles a tap on a folder row: it stores the folder's index in SessionRegistry.currentIndex,
 * builds an Intent for HVP3_MainActivity from the activity held by the host's load task, and
 * passes that launch to AdManager's interstitial call wrapped in a StartForResultAction.
 */
package app.videolist;

import android.content.Intent;
import android.view.View;

import java.util.Objects;

import app.ads.AdManager;
import app.video.gesture.SessionRegistry;
import videoplayer.FileListenerAdapter;
import videoplayer.StartForResultAction;

import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_FileActivity;
import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_MainActivity;
import tool.video.videoprojectorsimulator.R;

public class FolderClickListener implements View.OnClickListener {

    public final VideoFolderAdapter adapter;
    /**
     * Index into the adapter's folders list, already shifted past ad rows by VideoFolderAdapter,
     * not the raw RecyclerView row.
     */
    public final int position;

    public FolderClickListener(VideoFolderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The host must be a FileListenerAdapter, since any other type throws ClassCastException
        // here. A null host fails the check on the next line before any state changes.
        FileListenerAdapter fileListenerAdapter = (FileListenerAdapter) adapter.host;
        Objects.requireNonNull(fileListenerAdapter);

        // FolderVideoAdapter reads SessionRegistry.sessions.get(currentIndex) to look up a clicked
        // video, so this must hold the folder index before the next screen is used.
        SessionRegistry.currentIndex = position;
        Intent intent = new Intent(fileListenerAdapter.loadTask.activity, HVP3_MainActivity.class);

        HVP3_FileActivity activity = fileListenerAdapter.loadTask.activity;
        Objects.requireNonNull(activity);

        AdManager.getInstance(activity).showInterstitial(
                R.mipmap.ic_launcher, activity,
                new StartForResultAction(activity, intent),
                "",
                AdManager.mainClickCntSwAd
        );
    }
}
