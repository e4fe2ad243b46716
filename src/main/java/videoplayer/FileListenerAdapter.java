/*
 * Holds the file activity's video-loading task so that it can be passed where the folder adapter
 * expects its host interface.
 */
package videoplayer;

import app.videolist.VideoFolderAdapter;

import tool.video.videoprojectorsimulator.AppContent.HDVideoPlayer.Activities.HVP3_FileActivity;

public class FileListenerAdapter implements VideoFolderAdapter.FolderListActivityHost {
    public final HVP3_FileActivity.LoadVideosTask loadTask;

    public FileListenerAdapter(HVP3_FileActivity.LoadVideosTask loadTask) {
        this.loadTask = loadTask;
    }
}
